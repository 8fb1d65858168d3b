-- Stand-in for the restaurant's server (a host program not rebuilt here): the data of a small
-- working restaurant, loaded after schema.sql by start.sh and by POST /reset.
--   Room 1 "Comedor": 1, 2, 5 free; 3 occupied (invoice not printed); 4 occupied, invoice 125
--     printed; 6 occupied, shown as a ticket; 7 open on terminal 02; 8 hidden ('I').
--   Room 2 "Terraza": 11, 13, 14, 15 free; 12 occupied by customer 2, invoice 126 printed.

INSERT INTO GsSa01 (CoSala, NoSala, BiSala, SuSala) VALUES
  (1, 'Comedor', 0, 'suelo.jpg'),
  (2, 'Terraza', 1, 'suelorustico.jpg');

-- Floor size (type 100: Ado_X2 height, Ado_Y2 width, twips) and ornaments (type, top, left).
INSERT INTO GsAd01 (AdoSal, Ado_X1, Ado_X2, Ado_Y2) VALUES
  (1, 100, 11520, 23040), (1, 3, 9500, 800), (1, 18, 9000, 18000), (1, 5, 600, 20000),
  (2, 100, 11520, 15360), (2, 2, 9500, 1000), (2, 20, 600, 12000);

INSERT INTO GsMe01 (NrMesa, NrSalon, Cubiertos, MesTop, MesLef) VALUES
  (1, 1, 4, 1500, 1500), (2, 1, 4, 1500, 4500), (5, 1, 4, 5000, 4500),
  (11, 2, 4, 1500, 1500), (13, 2, 2, 1500, 8500), (14, 2, 4, 5500, 1500), (15, 2, 6, 5500, 5000);
INSERT INTO GsMe01 (NrMesa, NrSalon, Cubiertos, MesTop, MesLef, Estado) VALUES
  (8, 1, 4, 5000, 12000, 'I');
INSERT INTO GsMe01 (NrMesa, NrSalon, Cubiertos, MesTop, MesLef, Hora, FechaDia, Importe, Camarero,
    Comensales, Impresa, NrFactura, Serie, Cliente, comoTicket, Estado, UltimaLinea) VALUES
  (3, 1, 2, 1500, 7500, '13:05:00', CURDATE(), 27.00, 1, 2, 0, 0, '', 0, 0, ' ', 0),
  (4, 1, 6, 5000, 1500, '13:20:00', CURDATE(), 65.00, 1, 4, 1, 125, 'A', 0, 0, ' ', 0),
  (6, 1, 4, 5000, 7500, '13:40:00', CURDATE(), 4.90, 2, 1, 0, 0, '', 0, 1, ' ', 0),
  (7, 1, 4, 1500, 12000, '13:10:00', CURDATE(), 5.00, 2, 2, 0, 0, '', 0, 0, 'P', 2),
  (12, 2, 4, 1500, 5000, '12:45:00', CURDATE(), 38.00, 1, 2, 1, 126, 'A', 2, 0, ' ', 0);

INSERT INTO GsMl01 (NrMesa, Articulo1, Linea, Nombre, Cantidad, Precio, TipoIva, Fecha, Importe,
    Peso, Cajero, Persona, NuGrupo) VALUES
  (3, 101, 1, 'Agua mineral', 2, 1.50, 1, CURDATE(), 3.00, 2, 1, 1, 3),
  (3, 301, 2, 'Paella', 2, 12.00, 1, CURDATE(), 24.00, 2, 1, 1, 2),
  (4, 102, 1, 'Cerveza', 4, 2.50, 1, CURDATE(), 10.00, 4, 1, 1, 3),
  (4, 201, 2, 'Ensalada mixta', 2, 7.50, 1, CURDATE(), 15.00, 2, 1, 1, 1),
  (4, 302, 3, 'Entrecot', 2, 16.00, 1, CURDATE(), 32.00, 2, 1, 1, 2),
  (4, 401, 4, 'Flan', 2, 4.00, 1, CURDATE(), 8.00, 2, 1, 1, 4),
  (6, 103, 1, 'Cafe', 2, 1.20, 1, CURDATE(), 2.40, 2, 2, 1, 3),
  (6, 202, 2, 'Tostada', 1, 2.50, 1, CURDATE(), 2.50, 1, 2, 1, 1),
  (7, 102, 1, 'Cerveza', 2, 2.50, 1, CURDATE(), 5.00, 2, 2, 1, 3),
  (12, 104, 1, 'Vino tinto', 1, 14.00, 1, CURDATE(), 14.00, 1, 1, 1, 3),
  (12, 301, 2, 'Paella', 2, 12.00, 1, CURDATE(), 24.00, 2, 1, 1, 2);

INSERT INTO RestCm01 (Mesa, Estado) VALUES (3, 'P'), (4, 'P'), (4, 'P'), (12, 'P');
INSERT INTO GsEc01 (Mesa) VALUES (4), (12);

INSERT INTO GsCl01 (Codigo, Nombre) VALUES
  (1, 'Construcciones Lopez SL'), (2, 'Viajes Mar Azul'), (3, 'Ana Martínez');
INSERT INTO GsGr01 (CoGrupo, NoGrupo) VALUES
  (1, 'Entrantes'), (2, 'Principales'), (3, 'Bebidas'), (4, 'Postres');
INSERT INTO GsCj01 (Codigo, Nombre, CobroCre, NoVeTotal) VALUES
  (1, 'Carlos', 1, 0), (2, 'Lucia', 0, 1);
INSERT INTO GsTa01 (Clave, Descripcion) VALUES
  (1, 'VISA'), (2, 'MASTERCARD'), (3, 'AMERICAN EXPRESS');
INSERT INTO GsOh01 (Orden, Estado, Cliente) VALUES
  (101, 'O', 'Juan Garcia Lopez'), (102, 'O', 'Marie Dubois'), (205, 'O', 'Peter Smith');

INSERT INTO GsCf01 (NRes, Aserf, Iiva1, Iiva2, Iiva3, Iiva4, Ivti, Ivfa, EmpCain, EmpViho, Gltit1,
    Gltit2, C_NriFac, HayHotel, HayMonitor, ExiMonitor, EnEspeb, Mespe, XImprime, ActivarLog,
    Qrc_Reg, AcQr, PedirComensales, NMesMin) VALUES
  ('Restaurante La Plaza', 'A', 10, 21, 4, 0, 'I', 'I', 1, 0, 'Mesa', 'Comensales',
   1, 1, 1, 0, 1, 5, 1, 0, 0, 0, 0, 1);
INSERT INTO GsCf02 (Nr, Texto) VALUES
  (1, 'RESTAURANTE LA PLAZA'), (2, 'C/ Mayor 1, 28001 Madrid'), (3, 'NIF B00000000'),
  (4, 'Tel. 910 000 000'), (5, 'IVA INCLUIDO'), (6, ''), (7, 'GRACIAS POR SU VISITA'),
  (8, 'LE HA ATENDIDO');
-- Printer 1: ESC @ init, ESC W 1/0 double width on/off, GS V 0 cut, ESC r 1/0 red/black.
INSERT INTO GsCf03 (Nr, Nombre, AActiv, AAncho, DAncho, CCorto, CRojo, CNegro, AnCol) VALUES
  (1, 'CAJA', X'1B40', X'1B5731', X'1B5730', X'1D5630', X'1B7231', X'1B7230', 40),
  (2, 'BARRA', '', '', '', '', '', '', 32);
INSERT INTO GsCf04 (Nr, Nombre) VALUES (1, 'COCINA'), (2, '[127.0.0.1]'), (3, 'MONITOR');
INSERT INTO GsCf05 (Nr, Adr, Que, Quen) VALUES (0, 'http://127.0.0.1:8780/query', '', '');

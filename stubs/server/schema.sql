-- Stand-in for the restaurant's server (a host program not rebuilt here): the MariaDB schema of the
-- restaurant's tables. Names carry main._gsnt's prefix "Gs" where the app's SQL prepends it
-- (GsMe01...); RestCm01 is named without it, as the app writes it. Ol, Om and Ta end in the
-- terminal number (01). Times are TIME (sent as "HH:MM:SS"), dates DATE, amounts DECIMAL.
-- Loaded by start.sh and by POST /reset; each load starts from empty tables.

DROP TABLE IF EXISTS GsMe01, GsAd01, GsMl01, GsOl01, GsOm01, GsCr01, GsHc01, GsOh01, GsEc01, GsTa01,
  RestCm01, GsSa01, GsCl01, GsGr01, GsCj01, GsCf01, GsCf02, GsCf03, GsCf04, GsCf05;

-- Tables of the rooms. Free: Hora '12:00:59' (or '00:00:59'). Estado ' ' closed, 'P' open by the
-- terminal in UltimaLinea, 'O'/'C' open elsewhere, 'I' hidden. MesTop/MesLef in twips of the floor.
CREATE TABLE GsMe01 (
  NrMesa INT NOT NULL PRIMARY KEY,
  NrSalon INT NOT NULL DEFAULT 0,
  Cubiertos INT NOT NULL DEFAULT 4,
  MesTop INT NOT NULL DEFAULT 0,
  MesLef INT NOT NULL DEFAULT 0,
  Hora TIME NOT NULL DEFAULT '12:00:59',
  FechaDia DATE NOT NULL DEFAULT '1980-01-01',
  Importe DECIMAL(10,2) NOT NULL DEFAULT 0,
  Camarero INT NOT NULL DEFAULT 0,
  Impresa INT NOT NULL DEFAULT 0,
  Estado VARCHAR(1) NOT NULL DEFAULT ' ',
  Comensales INT NOT NULL DEFAULT 0,
  NoComensales INT NOT NULL DEFAULT 0,
  comoTicket INT NOT NULL DEFAULT 0,
  UltimaLinea INT NOT NULL DEFAULT 0,
  NivPrecio INT NOT NULL DEFAULT 0,
  nrCliente INT NOT NULL DEFAULT 0,
  Cliente INT NOT NULL DEFAULT 0,
  NrFactura INT NOT NULL DEFAULT 0,
  nrReimp INT NOT NULL DEFAULT 0,
  UltimoPedido VARCHAR(20) NOT NULL DEFAULT '.',
  Serie VARCHAR(5) NOT NULL DEFAULT '',
  Enlace INT NOT NULL DEFAULT 0,
  Etiqueta VARCHAR(30) NOT NULL DEFAULT '',
  RegistroLinea BIGINT NOT NULL DEFAULT 0,
  Idioma INT NOT NULL DEFAULT 0,
  TipoMesa VARCHAR(1) NOT NULL DEFAULT ' ',
  Descuento DECIMAL(10,2) NOT NULL DEFAULT 0,
  Training INT NOT NULL DEFAULT 0,
  Separacion INT NOT NULL DEFAULT 0,
  PendConfirmar VARCHAR(1) NOT NULL DEFAULT '.'
);

-- Ornaments of a room: Ado_X1 = type, Ado_X2 = top, Ado_Y2 = left (twips). Type 100 is the floor
-- size: Ado_X2 = height, Ado_Y2 = width.
CREATE TABLE GsAd01 (
  AdoSal INT NOT NULL,
  Ado_X1 INT NOT NULL,
  Ado_X2 INT NOT NULL,
  Ado_Y2 INT NOT NULL
);

-- Lines of the open tables.
CREATE TABLE GsMl01 (
  NrMesa INT NOT NULL,
  Articulo1 INT NOT NULL,
  Linea INT NOT NULL DEFAULT 0,
  Grupo INT NOT NULL DEFAULT 0,
  Nombre VARCHAR(60) NOT NULL DEFAULT '',
  Cantidad DECIMAL(10,2) NOT NULL DEFAULT 0,
  Precio DECIMAL(10,2) NOT NULL DEFAULT 0,
  TipoIva INT NOT NULL DEFAULT 0,
  Fecha DATE,
  Articulo2 INT NOT NULL DEFAULT 0,
  Importe DECIMAL(10,2) NOT NULL DEFAULT 0,
  ImporteIva DECIMAL(10,2) NOT NULL DEFAULT 0,
  TipoPrecio INT NOT NULL DEFAULT 0,
  Peso DECIMAL(10,3) NOT NULL DEFAULT 0,
  Cajero INT NOT NULL DEFAULT 0,
  Persona INT NOT NULL DEFAULT 0,
  NuGrupo INT NOT NULL DEFAULT 0
);

-- Lines of the charged tables, terminal 01.
CREATE TABLE GsOl01 (
  NrMesa INT NOT NULL,
  Articulo INT NOT NULL,
  nrLinea INT NOT NULL DEFAULT 0,
  Descripcion VARCHAR(60) NOT NULL DEFAULT '',
  Cantidad DECIMAL(10,2) NOT NULL DEFAULT 0,
  Precio DECIMAL(10,2) NOT NULL DEFAULT 0,
  TipoIva INT NOT NULL DEFAULT 0,
  Fecha DATE,
  NrArqueo INT NOT NULL DEFAULT 0,
  Cerrado INT NOT NULL DEFAULT 0,
  NrFactura INT NOT NULL DEFAULT 0,
  Serie VARCHAR(5) NOT NULL DEFAULT '',
  Importe DECIMAL(10,2) NOT NULL DEFAULT 0,
  Persona INT NOT NULL DEFAULT 0,
  nuGrupo INT NOT NULL DEFAULT 0,
  ImporteIva DECIMAL(10,2) NOT NULL DEFAULT 0,
  Anulacion INT NOT NULL DEFAULT 0,
  TipoPrecio INT NOT NULL DEFAULT 0,
  Peso DECIMAL(10,3) NOT NULL DEFAULT 0,
  Cajero INT NOT NULL DEFAULT 0,
  NrOrden INT NOT NULL DEFAULT 0,
  Descuento DECIMAL(10,2) NOT NULL DEFAULT 0,
  NrTarjeta INT NOT NULL DEFAULT 0,
  ceTurno INT NOT NULL DEFAULT 0
);

-- Closing row of each charged table, terminal 01. Cobro: CAJA, CREDITO, CARGO[room] or the card.
CREATE TABLE GsOm01 (
  NrMesa INT NOT NULL,
  Idioma INT NOT NULL DEFAULT 0,
  Cubierto INT NOT NULL DEFAULT 0,
  NrFactura INT NOT NULL DEFAULT 0,
  Serie VARCHAR(5) NOT NULL DEFAULT '',
  Fecha DATE,
  Hora TIME,
  HoraCobro TIME,
  Camarero INT NOT NULL DEFAULT 0,
  Cliente INT NOT NULL DEFAULT 0,
  Descuento DECIMAL(10,2) NOT NULL DEFAULT 0,
  TipoIva INT NOT NULL DEFAULT 0,
  Neto DECIMAL(10,2) NOT NULL DEFAULT 0,
  Exento DECIMAL(10,2) NOT NULL DEFAULT 0,
  IVA DECIMAL(10,2) NOT NULL DEFAULT 0,
  RecEqu DECIMAL(10,2) NOT NULL DEFAULT 0,
  Marcado INT NOT NULL DEFAULT 0,
  Habitacion INT NOT NULL DEFAULT 0,
  TipCobro INT NOT NULL DEFAULT 0,
  Cobro VARCHAR(40) NOT NULL DEFAULT '',
  ImpPagado DECIMAL(10,2) NOT NULL DEFAULT 0,
  Comensales INT NOT NULL DEFAULT 0,
  ImporteIva DECIMAL(10,2) NOT NULL DEFAULT 0,
  Importe DECIMAL(10,2) NOT NULL DEFAULT 0,
  Propina DECIMAL(10,2) NOT NULL DEFAULT 0,
  NrArqueo INT NOT NULL DEFAULT 0,
  nrCliente INT NOT NULL DEFAULT 0,
  nrCamarero INT NOT NULL DEFAULT 0,
  cBanco INT NOT NULL DEFAULT 0,
  Cerrado INT NOT NULL DEFAULT 0,
  ceTurno INT NOT NULL DEFAULT 0,
  nrReimp INT NOT NULL DEFAULT 0,
  FacAnula INT NOT NULL DEFAULT 0,
  PropinaSAP DECIMAL(10,2) NOT NULL DEFAULT 0,
  nrTarjeta INT NOT NULL DEFAULT 0
);

-- Credit charged to a customer. NrTicket is "series/number", e.g. "A/   125".
CREATE TABLE GsCr01 (
  NrTicket VARCHAR(20) NOT NULL,
  ImpCobro DECIMAL(10,2) NOT NULL DEFAULT 0,
  Fecha DATE,
  Hora TIME,
  Importe DECIMAL(10,2) NOT NULL DEFAULT 0,
  Cliente INT NOT NULL DEFAULT 0,
  Estado VARCHAR(1) NOT NULL DEFAULT '',
  nrTPV INT NOT NULL DEFAULT 0
);

-- Charges to hotel rooms; amounts in cents.
CREATE TABLE GsHc01 (
  Orden INT NOT NULL,
  Fecha DATE,
  Hora TIME,
  Importe BIGINT NOT NULL DEFAULT 0,
  TPV VARCHAR(2) NOT NULL DEFAULT '',
  Numero VARCHAR(20) NOT NULL DEFAULT '',
  Neto BIGINT NOT NULL DEFAULT 0,
  Base1 BIGINT NOT NULL DEFAULT 0,
  Base2 BIGINT NOT NULL DEFAULT 0,
  Base3 BIGINT NOT NULL DEFAULT 0,
  Base4 BIGINT NOT NULL DEFAULT 0,
  IVA1 BIGINT NOT NULL DEFAULT 0,
  IVA2 BIGINT NOT NULL DEFAULT 0,
  IVA3 BIGINT NOT NULL DEFAULT 0,
  IVA4 BIGINT NOT NULL DEFAULT 0
);

-- Hotel rooms: Orden = room number, Cliente = guest's name.
CREATE TABLE GsOh01 (
  Orden INT NOT NULL PRIMARY KEY,
  Estado VARCHAR(1) NOT NULL DEFAULT '',
  Cliente VARCHAR(60) NOT NULL DEFAULT ''
);

-- Tables with orders waiting (the app only deletes a table's rows when it is charged).
CREATE TABLE GsEc01 (
  Mesa INT NOT NULL
);

-- Cards and payment methods, terminal 01.
CREATE TABLE GsTa01 (
  Clave INT NOT NULL PRIMARY KEY,
  Descripcion VARCHAR(40) NOT NULL DEFAULT ''
);

-- Kitchen monitor orders; a charge sets Estado 'C' on the table's rows.
CREATE TABLE RestCm01 (
  Mesa INT NOT NULL,
  Estado VARCHAR(1) NOT NULL DEFAULT 'P'
);

-- What main loads at start.
-- Rooms: BiSala picks the images of big tables, SuSala names the floor image (suelo*.jpg).
CREATE TABLE GsSa01 (
  CoSala INT NOT NULL PRIMARY KEY,
  NoSala VARCHAR(40) NOT NULL DEFAULT '',
  BiSala INT NOT NULL DEFAULT 0,
  SuSala VARCHAR(40) NOT NULL DEFAULT 'suelo.jpg'
);

-- Customers.
CREATE TABLE GsCl01 (
  Codigo INT NOT NULL PRIMARY KEY,
  Nombre VARCHAR(60) NOT NULL DEFAULT ''
);

-- Product groups.
CREATE TABLE GsGr01 (
  CoGrupo INT NOT NULL PRIMARY KEY,
  NoGrupo VARCHAR(40) NOT NULL DEFAULT ''
);

-- Waiters: CobroCre 1 may charge on credit, NoVeTotal 1 may not see totals.
CREATE TABLE GsCj01 (
  Codigo INT NOT NULL PRIMARY KEY,
  Nombre VARCHAR(40) NOT NULL DEFAULT '',
  CobroCre INT NOT NULL DEFAULT 0,
  NoVeTotal INT NOT NULL DEFAULT 0
);

-- The configuration row (one row). Flags are 0/1; Ivti/Ivfa 'I' = VAT included, 'A' = added;
-- Mespe = kitchen monitor timeout in seconds.
CREATE TABLE GsCf01 (
  NRes VARCHAR(60) NOT NULL DEFAULT '',
  Aserf VARCHAR(5) NOT NULL DEFAULT '',
  Iiva1 DECIMAL(5,2) NOT NULL DEFAULT 0,
  Iiva2 DECIMAL(5,2) NOT NULL DEFAULT 0,
  Iiva3 DECIMAL(5,2) NOT NULL DEFAULT 0,
  Iiva4 DECIMAL(5,2) NOT NULL DEFAULT 0,
  Ivti VARCHAR(1) NOT NULL DEFAULT 'I',
  Ivfa VARCHAR(1) NOT NULL DEFAULT 'I',
  EmpCain INT NOT NULL DEFAULT 0,
  EmpViho INT NOT NULL DEFAULT 0,
  Gltit1 VARCHAR(20) NOT NULL DEFAULT '',
  Gltit2 VARCHAR(20) NOT NULL DEFAULT '',
  C_NriFac INT NOT NULL DEFAULT 1,
  HayHotel INT NOT NULL DEFAULT 0,
  HayMonitor INT NOT NULL DEFAULT 0,
  ExiMonitor INT NOT NULL DEFAULT 0,
  EnEspeb INT NOT NULL DEFAULT 0,
  Mespe INT NOT NULL DEFAULT 5,
  XImprime INT NOT NULL DEFAULT 1,
  ActivarLog INT NOT NULL DEFAULT 0,
  Qrc_Reg INT NOT NULL DEFAULT 0,
  AcQr INT NOT NULL DEFAULT 0,
  PedirComensales INT NOT NULL DEFAULT 0,
  NMesMin INT NOT NULL DEFAULT 1
);

-- Ticket header and footer lines (_empcab 1..8).
CREATE TABLE GsCf02 (
  Nr INT NOT NULL PRIMARY KEY,
  Texto VARCHAR(40) NOT NULL DEFAULT ''
);

-- Invoice printers (_impfac 1..2) with their codes: AActiv starts a ticket, AAncho/DAncho turn
-- double width on/off, CCorto cuts the paper, CRojo/CNegro select red/black, AnCol = columns.
CREATE TABLE GsCf03 (
  Nr INT NOT NULL PRIMARY KEY,
  Nombre VARCHAR(40) NOT NULL DEFAULT '',
  AActiv VARCHAR(10) NOT NULL DEFAULT '',
  AAncho VARCHAR(10) NOT NULL DEFAULT '',
  DAncho VARCHAR(10) NOT NULL DEFAULT '',
  CCorto VARCHAR(10) NOT NULL DEFAULT '',
  CRojo VARCHAR(10) NOT NULL DEFAULT '',
  CNegro VARCHAR(10) NOT NULL DEFAULT '',
  AnCol INT NOT NULL DEFAULT 40
);

-- Kitchen printers (_imptra 1..8); "[address]" is a network printer on port 9100.
CREATE TABLE GsCf04 (
  Nr INT NOT NULL PRIMARY KEY,
  Nombre VARCHAR(40) NOT NULL DEFAULT ''
);

-- Kitchen monitors (_adrmo/_quemo/_quenmo 0..9): Adr = query address, Que/Quen = text put before
-- a statement that has / has no SELECT.
CREATE TABLE GsCf05 (
  Nr INT NOT NULL PRIMARY KEY,
  Adr VARCHAR(100) NOT NULL DEFAULT '',
  Que VARCHAR(100) NOT NULL DEFAULT '',
  Quen VARCHAR(100) NOT NULL DEFAULT ''
);

#!/usr/bin/python3
# Stand-in for the restaurant's server (a host program not rebuilt here): its query address, its
# print server /astPrinter.php and a network printer on port 9100, all on 127.0.0.1, over the
# MariaDB database that start.sh starts. Runs on Debian's python3 with python3-pymysql.
"""Wire format (127.0.0.1:$AST_PORT, default 8780; files under $AST_OUT, default /tmp/ast-out):

POST /query
  body = SQL text. Several statements separated by ';' run in order; the reply is for the last
  result set, or the summed row count when none gives rows.
  body = JSON {"sql": "... ? ...", "params": [...]}: one parameterized statement.
  SELECT/SHOW -> 200, JSON array of objects keyed by column: numbers as numbers, NULL as null,
  DATE "YYYY-MM-DD", TIME "HH:MM:SS"; no rows -> []. Other statements -> [{"affected": N}].
  SQL error -> 200, text "ERROR <code>: <the database's message>" (the app looks for the message
  after the start of the reply, e.g. "Unknown column", "Access denied", "refused").
POST /reset
  reloads schema.sql and seed.sql -> 200 "ok".
POST /astPrinter.php?action=upload&name=NAME
  body = the file's bytes; kept in $AST_OUT/spool/NAME (base name only) -> 200 "OK".
POST /astPrinter.php?action=shell&command=Print
  body = the arguments joined by spaces: archivo=(NAME or *.ext) [impresora=(PRINTER)].
  NAME may be a Windows path (c:\\ServerPrinter\\files\\NAME): only its base name counts.
  *.ext prints every spooled file with that extension. Each file is printed on the command's
  printer, else on the one its first line names as impresora=(PRINTER) (that line is not
  printed): its bytes are appended to $AST_OUT/printer-PRINTER.txt and the file is removed
  from the spool -> 200 "OK". No such file, or no printer -> 500 with the reason.
Port $AST_NET_PRINTER_PORT (default 9100): every byte received is appended to
  $AST_OUT/port9100.txt.
"""
import datetime
import decimal
import json
import os
import re
import socketserver
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

import pymysql
from pymysql.constants import CLIENT

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(os.environ.get("AST_PORT", "8780"))
NET_PORT = int(os.environ.get("AST_NET_PRINTER_PORT", "9100"))
OUT = os.environ.get("AST_OUT", "/tmp/ast-out")
SPOOL = os.path.join(OUT, "spool")
DB = dict(host="127.0.0.1", port=3306, user="ast", password="ast", database="restaurante",
          charset="utf8mb4", autocommit=True, client_flag=CLIENT.MULTI_STATEMENTS)
LOCK = threading.Lock()


def value(v):
    if isinstance(v, decimal.Decimal):
        return float(v)
    if isinstance(v, datetime.timedelta):
        s = int(v.total_seconds())
        return "%02d:%02d:%02d" % (s // 3600, s // 60 % 60, s % 60)
    if isinstance(v, (datetime.date, datetime.datetime)):
        return str(v)
    if isinstance(v, bytes):
        return v.decode("utf-8", "replace")
    return v


def run_sql(sql, params=None):
    con = pymysql.connect(**DB)
    try:
        with con.cursor() as cur:
            cur.execute(sql, params)
            rows, affected = None, 0
            while True:
                if cur.description:
                    names = [d[0] for d in cur.description]
                    rows = [dict(zip(names, map(value, r))) for r in cur.fetchall()]
                else:
                    affected += max(cur.rowcount, 0)
                if not cur.nextset():
                    break
        return rows if rows is not None else [{"affected": affected}]
    finally:
        con.close()


def qmarks(sql):
    # "?" outside quotes becomes pymysql's %s; a literal % is doubled.
    out, quote = [], None
    for ch in sql:
        if quote:
            quote = None if ch == quote else quote
        elif ch in "'\"`":
            quote = ch
        elif ch == "?":
            ch = "%s"
        out.append("%%" if ch == "%" else ch)
    return "".join(out)


def load():
    for name in ("schema.sql", "seed.sql"):
        with open(os.path.join(HERE, name), encoding="utf-8") as f:
            run_sql(f.read())


def print_files(args):
    archivo = re.search(r"archivo=\(([^)]*)\)", args)
    impresora = re.search(r"impresora=\(([^)]*)\)", args)
    if not archivo:
        return "no archivo=(...) in: " + args
    name = re.split(r"[\\/]", archivo.group(1).strip())[-1]
    if name.startswith("*."):
        names = sorted(n for n in os.listdir(SPOOL) if n.lower().endswith(name[1:].lower()))
    else:
        names = [name] if os.path.isfile(os.path.join(SPOOL, name)) else []
    if not names:
        return "file not found: " + name
    for n in names:
        path = os.path.join(SPOOL, n)
        with open(path, "rb") as f:
            lines = f.read().splitlines(keepends=True)
        printer = impresora.group(1).strip() if impresora else ""
        first = re.match(rb"impresora(?:Ip)?=\(([^)]*)\)\s*$", lines[0]) if lines else None
        if first:
            lines = lines[1:]
            printer = printer or first.group(1).decode("utf-8", "replace").strip()
        if not printer:
            return "no printer for " + n
        data = b"".join(lines)
        if data and not data.endswith(b"\n"):
            data += b"\n"
        target = os.path.join(OUT, "printer-%s.txt" % printer.replace("/", "_").replace("\\", "_"))
        with LOCK, open(target, "ab") as f:
            f.write(data)
        os.remove(path)
    return ""


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, text, ctype="text/plain; charset=utf-8"):
        data = text.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        url = urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if url.path == "/query":
            self.query(body.decode("utf-8"))
        elif url.path == "/reset":
            load()
            self.reply(200, "ok")
        elif url.path == "/astPrinter.php":
            self.printer({k: v[-1] for k, v in parse_qs(url.query).items()}, body)
        else:
            self.reply(404, "not found: " + url.path)

    def query(self, text):
        try:
            sql, params = text, None
            if text.lstrip().startswith("{"):
                req = json.loads(text)
                sql, params = qmarks(req["sql"]), req.get("params") or []
            rows = run_sql(sql, params)
            self.reply(200, json.dumps(rows, ensure_ascii=False), "application/json; charset=utf-8")
        except pymysql.MySQLError as e:
            self.reply(200, "ERROR %s: %s" % (e.args[0], e.args[-1]) if e.args else "ERROR")
        except Exception as e:
            self.reply(200, "ERROR: %s" % e)

    def printer(self, form, body):
        if form.get("action") == "upload":
            name = re.split(r"[\\/]", form.get("name", ""))[-1]
            if not name:
                return self.reply(500, "upload without a file name")
            os.makedirs(SPOOL, exist_ok=True)
            with open(os.path.join(SPOOL, name), "wb") as f:
                f.write(body)
            return self.reply(200, "OK")
        if form.get("action") != "shell" or form.get("command") != "Print":
            return self.reply(500, "unknown command: %s" % form.get("command"))
        error = print_files(body.decode("utf-8", "replace"))
        if error:
            return self.reply(500, error)
        self.reply(200, "OK")


class NetPrinter(socketserver.BaseRequestHandler):
    def handle(self):
        while True:
            data = self.request.recv(4096)
            if not data:
                break
            with LOCK, open(os.path.join(OUT, "port9100.txt"), "ab") as f:
                f.write(data)


class NetServer(socketserver.ThreadingTCPServer):
    allow_reuse_address = True
    daemon_threads = True


if __name__ == "__main__":
    os.makedirs(SPOOL, exist_ok=True)
    net = NetServer(("127.0.0.1", NET_PORT), NetPrinter)
    threading.Thread(target=net.serve_forever, daemon=True).start()
    ThreadingHTTPServer.daemon_threads = True
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()

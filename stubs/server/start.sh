#!/usr/bin/env bash
# Stand-in for the restaurant's server (a host program not rebuilt here): starts MariaDB (Debian's
# mariadb-server) with a private data folder under /tmp on 127.0.0.1:3306, loads schema.sql and
# seed.sql into database "restaurante", and starts server.py (query address, /astPrinter.php and
# the network printer on port 9100; log in $AST_OUT/server.log). Run as root from the repo root:
#   bash stubs/server/start.sh
# When already running it only reloads the data.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
out=${AST_OUT:-/tmp/ast-out}
port=${AST_PORT:-8780}
data=/tmp/ast-mariadb
sock=$data/mysqld.sock
mkdir -p "$out"

db_up() { mariadb-admin --no-defaults --socket="$sock" -uroot ping >/dev/null 2>&1; }
sql() { mariadb --no-defaults --socket="$sock" -uroot --default-character-set=utf8mb4 "$@"; }
up() { (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; }

if ! db_up; then
  if [ ! -d "$data/mysql" ]; then
    mariadb-install-db --no-defaults --user=root --datadir="$data" --skip-test-db \
      >"$out/mariadb-install.log" 2>&1
  fi
  mariadbd --no-defaults --user=root --datadir="$data" --socket="$sock" --port=3306 \
    --bind-address=127.0.0.1 --skip-name-resolve --character-set-server=utf8mb4 \
    --pid-file="$data/mariadbd.pid" </dev/null >>"$out/mariadb.log" 2>&1 &
  for _ in $(seq 120); do db_up && break; sleep 0.5; done
  db_up || { echo "MariaDB did not start, see $out/mariadb.log" >&2; exit 1; }
fi

sql -e "CREATE DATABASE IF NOT EXISTS restaurante CHARACTER SET utf8mb4;
  CREATE USER IF NOT EXISTS 'ast'@'127.0.0.1' IDENTIFIED BY 'ast';
  GRANT ALL ON restaurante.* TO 'ast'@'127.0.0.1';"
sql restaurante <"$here/schema.sql"
sql restaurante <"$here/seed.sql"

if ! up; then
  AST_OUT="$out" AST_PORT="$port" /usr/bin/python3 "$here/server.py" </dev/null >>"$out/server.log" 2>&1 &
  for _ in $(seq 40); do up && break; sleep 0.25; done
  up || { echo "server.py did not start, see $out/server.log" >&2; exit 1; }
fi
echo "restaurant server stand-in: http://127.0.0.1:$port/query (files in $out)"

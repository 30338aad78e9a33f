#!/usr/bin/env bash
# Starts PostgreSQL 15 and creates the lanrebex role and database when they are missing.
set -e
command -v pg_ctlcluster >/dev/null || { apt-get update && apt-get install -y postgresql; }
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
psql_admin() { su postgres -c "psql -tAc \"$1\""; }
[ "$(psql_admin "SELECT 1 FROM pg_roles WHERE rolname='lanrebex'")" = 1 ] || psql_admin "CREATE ROLE lanrebex LOGIN PASSWORD 'lanrebex'"
[ "$(psql_admin "SELECT 1 FROM pg_database WHERE datname='lanrebex'")" = 1 ] || psql_admin "CREATE DATABASE lanrebex OWNER lanrebex"

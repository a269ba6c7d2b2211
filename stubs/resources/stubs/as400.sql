-- SUSTITUTO del servidor AS400: lo que nombra el SQL del proyecto y H2 no tiene.
-- Corre en cada conexion del sustituto, por eso solo crea lo que falta.
CREATE TABLE IF NOT EXISTS FST028 (FFECHA VARCHAR(8) NOT NULL PRIMARY KEY, FHABIL CHAR(1) NOT NULL);
CREATE ALIAS IF NOT EXISTS DECIMAL FOR 'stubs.DriverSustituto.decimal';
CREATE ALIAS IF NOT EXISTS PCACNL36 FOR 'stubs.DriverSustituto.pcacnl36';
CREATE SCHEMA IF NOT EXISTS BT2TST_CP;
CREATE ALIAS IF NOT EXISTS BT2TST_CP.PCACNL36 FOR 'stubs.DriverSustituto.pcacnl36';

-- Schema of the app's asset database WDDelivers4.6.0.sqlite (events and images kept while offline).
-- tools/android-build.sh makes the database from it into the app's assets.
CREATE TABLE PickupEvent (AutoID INTEGER PRIMARY KEY AUTOINCREMENT, facilityCodes TEXT, lspCode TEXT,
    shipmentId TEXT, eventStatusId TEXT, remarks TEXT, receivedByOrFrom TEXT, receivedByOrFromLastName TEXT,
    deliveredBy TEXT, finalComments TEXT, driverSignature TEXT, longitude TEXT, latitude TEXT, deviceId TEXT,
    deviceType TEXT, mobDateTime TEXT, gmtOffset TEXT, erpStatus TEXT, PkgType TEXT, DocType TEXT, TruckNo TEXT,
    DriverNRIC TEXT, SecurityCode TEXT, emails TEXT, multiShipments TEXT);
CREATE TABLE PickupImages (AutoID INTEGER PRIMARY KEY AUTOINCREMENT, facilityCodes TEXT, lspCode TEXT,
    shipmentId TEXT, shipmentNumber TEXT, eventStatusId TEXT, processedImagesSizeKB TEXT, batchID TEXT,
    mobDateTime TEXT, gmtOffset TEXT, imagePath TEXT);
CREATE TABLE DeliveryEvent (AutoID INTEGER PRIMARY KEY AUTOINCREMENT, facilityCodes TEXT, lspCode TEXT,
    shipmentId TEXT, eventStatusId TEXT, remarks TEXT, receivedByOrFrom TEXT, receivedByOrFromLastName TEXT,
    deliveredBy TEXT, finalComments TEXT, driverSignature TEXT, longitude TEXT, latitude TEXT, deviceId TEXT,
    deviceType TEXT, mobDateTime TEXT, gmtOffset TEXT, erpStatus TEXT, emails TEXT, multiShipments TEXT);
CREATE TABLE DeliveryImages (AutoID INTEGER PRIMARY KEY AUTOINCREMENT, facilityCodes TEXT, lspCode TEXT,
    shipmentId TEXT, shipmentNumber TEXT, eventStatusId TEXT, processedImagesSizeKB TEXT, batchID TEXT,
    mobDateTime TEXT, gmtOffset TEXT, imagePath TEXT);

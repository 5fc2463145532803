/*
 * Mutable record of one discovered device, filled in during device discovery with its vendor id
 * and serial number.
 */
package santak.serial.xcp;

public class XCPDeviceData
{
    private int vendorId;
    private String serialNumber;

    public int getVendorId()
    {
        return vendorId;
    }

    public void setVendorId(int vendorId)
    {
        this.vendorId = vendorId;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }
}

/*
 * Mutable holder that receives one 64-bit value read from a device.
 */
package santak.serial.xcp;

public class XCPData
{
    private long longValue;

    public long getLongValue()
    {
        return longValue;
    }

    public void setLongValue(long longValue)
    {
        this.longValue = longValue;
    }
}

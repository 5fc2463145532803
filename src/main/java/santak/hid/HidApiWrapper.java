/*
 * Finds attached HID devices that match vendor and product pairs, opens one of them, and reads its
 * feature reports as 64-bit values. The open device and a per-id value cache are shared by all
 * methods. openOneDevice must succeed before i_Get can read anything, and expiredAllData forces
 * the next reads to go back to the device.
 */
package santak.hid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

import org.hid4java.HidDevice;
import org.hid4java.HidManager;

import santak.serial.xcp.XCPData;
import santak.serial.xcp.XCPDeviceData;

public class HidApiWrapper implements HidApi
{
    private HidDevice device;
    private int delay;
    // report id to { value, time read }
    private HashMap<Integer, long[]> values = new HashMap<>();

    /**
     * Each slot of datas up to max must already hold an object, and datas must have at least max
     * slots.
     */
    public int findAllUsb(XCPDeviceData[] datas, int max, short[] matchers)
    {
        int num = 0;
        for (HidDevice hid : HidManager.getHidServices().getAttachedHidDevices())
        {
            // matchers holds pairs of vendor id and product id, where a product id of -1 matches
            // any product.
            for (int i = 0; i < matchers.length && num < max; i += 2)
            {
                // Both sides are cut to short, so ids compare on their low 16 bits only.
                if ((short) hid.getVendorId() == matchers[i]
                        && (matchers[i + 1] == -1 || (short) hid.getProductId() == matchers[i + 1]))
                {
                    datas[num].setVendorId(hid.getVendorId());
                    datas[num++].setSerialNumber(hid.getSerialNumber());
                    // Stop after the first matching pair so that a device is never recorded twice.
                    break;
                }
            }
        }
        return num;
    }

    public void close()
    {
        if (device != null)
        {
            device.close();
            device = null;
        }
    }

    public int openOneDevice(int vendorId, int productId, String serialNumber)
    {
        // Replaces any previously held device without closing it.
        device = HidManager.getHidServices().getHidDevice(vendorId, productId, serialNumber);
        if (device != null && device.isOpen())
        {
            return 0;
        }
        // Clearing the field makes later i_Get calls fail with -1.
        device = null;
        return -1;
    }

    public void setDelay(int delay)
    {
        this.delay = delay;
    }

    public void expiredAllData()
    {
        values.clear();
    }

    public int i_Get(int id, XCPData data)
    {
        long now = System.currentTimeMillis();
        long[] held = values.get(id);
        // A value is re-read once it is delay ms old. With delay 1000 and a read at 5000, a call
        // at 5600 uses the cached value and a call at 6000 reads again.
        if (held == null || now - held[1] >= delay)
        {
            byte[] report = new byte[8];
            if (device == null || device.getFeatureReport(report, (byte) id) < 0)
            {
                // On failure, data and the cache are left unchanged.
                return -1;
            }
            // The eight report bytes are read least significant first.
            held = new long[] { ByteBuffer.wrap(report).order(ByteOrder.LITTLE_ENDIAN).getLong(), now };
            values.put(id, held);
        }
        data.setLongValue(held[0]);
        return 0;
    }
}

/*
 * Contract for finding, opening and closing a USB HID device and reading cached numeric values
 * from it by id.
 */
package santak.hid;

import santak.serial.xcp.XCPData;
import santak.serial.xcp.XCPDeviceData;

public interface HidApi
{
    int findAllUsb(XCPDeviceData[] datas, int max, short[] matchers);

    void close();

    int openOneDevice(int vendorId, int productId, String serialNumber);

    void setDelay(int delay);

    void expiredAllData();

    int i_Get(int id, XCPData data);
}

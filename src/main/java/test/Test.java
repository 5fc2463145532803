/*
 * Finds USB HID devices whose vendor ids match the table below, opens the first one found by its
 * vendor id and serial number, then polls it forever, printing the long value read with code 0x5f
 * once a second. Each device record is created before the search, and findAllUsb's returned count
 * decides how many of them are kept in the static list.
 */
package test;

import java.util.ArrayList;

import santak.hid.HidApi;
import santak.hid.HidApiWrapper;
import santak.serial.xcp.XCPData;
import santak.serial.xcp.XCPDeviceData;

public class Test
{
    private static final int MAX_USBDEVICE = 32;
    private static ArrayList datas = new ArrayList();
    // vendor/product id pairs to match, -1 meaning any product
    private static final short[] matchers =
    { (short) Integer.parseInt("06DA", 16), -1, (short) Integer.parseInt("0592", 16), -1, (short) Integer.parseInt("0463", 16), -1 };
    public Test()
    {
    }

    public static void main(String[] args)
    {
        HidApi hidApi = new HidApiWrapper();
        XCPDeviceData[] temp = new XCPDeviceData[MAX_USBDEVICE];
        // Every slot gets its own record, so any index below the returned count can be read.
        for (int i = 0; i < MAX_USBDEVICE; i++)
        {
            temp[i] = new XCPDeviceData();

        }

        int num = hidApi.findAllUsb(temp, MAX_USBDEVICE, matchers);
        for (int i = 0; i < num; i++)
        {
            datas.add(temp[i]);
        }
        // With no device found, main returns without opening anything.
        if (num < 1)
        {

            return;
        }
        int _nVID = temp[0].getVendorId();
        int _nPID = 0;
        String _strSN = temp[0].getSerialNumber();
        hidApi.close();
        int result_ = hidApi.openOneDevice(_nVID, _nPID, _strSN);
        System.out.println("HID open result :" + result_);
        hidApi.setDelay(50);
        hidApi.expiredAllData();
        XCPData xcpDatatmp = new XCPData();
        while (true)
        {
            try
            {
                int result = hidApi.i_Get(0x5f, xcpDatatmp);

                System.out.println("POWERCONVERTER_INPUT1_PHASE1_VOLTAGE="+xcpDatatmp.getLongValue()+" reult="+result);

                Thread.sleep(1000);


            }
            catch (Exception ex)
            {
                // An exception here skips the one-second sleep, so a failing read is retried at
                // once.
                ex.printStackTrace();
            }
        }

    }
}

/*
 * Application subclass that, when the process starts, publishes itself through a static field,
 * swaps in an asset font by reflection, installs a crash handler, configures XLog output and picks
 * the network base URL. onCreate runs these steps in that order. init can be called again to
 * recompute the base URL from the stored settings. The public string fields hold user and session
 * data that the shown code never fills.
 */
package cn.wx.gjddpj;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.MyCrashHandler;
import cn.wx.gjddpj.utils.SPUtil;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.ConsolePrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import java.lang.reflect.Field;

public class WXApp extends Application {

    public static WXApp instance;
    public static final boolean IS_DEBUG = false;

    public String avatar;
    public String userId;
    public String userName;
    public String name;//姓名
    public String tokenValue;//token
    public String schoolId;
    public String schoolName;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that code run by the steps below can already reach
        // the application through WXApp.instance.
        instance = this;

        replaceSystemDefaultFont(getApplicationContext(), "fonts/PingFang-SC-Medium.otf");//替换系统自带字体
        MyCrashHandler.getInstance().init(this);
        init();
    }

    public void init(){
        initLogger();//初始化日志配置
        // Base URL choice: with no stored address, NetConfig.DEFAULT; with an address but no port,
        // the address alone; otherwise address and port joined by a colon, e.g. "host" and "8080"
        // give "host:8080".
        String syhAddress = (String) SPUtil.get(WXApp.this,Constant.SYHADDRESS,"");
        if (EmptyUtil.isEmpty(syhAddress)) {
            NetConfig.setUrlBase(NetConfig.DEFAULT);
        }else{
            String syhPort = (String) SPUtil.get(WXApp.this, Constant.SYHPORT,"");
            if(EmptyUtil.isEmpty(syhPort)){
                NetConfig.setUrlBase(syhAddress);
            }else
            NetConfig.setUrlBase(syhAddress+":"+syhPort);
        }
    }

    private void initLogger() {
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(Integer.MAX_VALUE)
                .tag("rtcs")
                .enableThreadInfo()
                .enableStackTrace(2)
                .enableBorder()
                .build();

        Printer androidPrinter = new AndroidPrinter(true);             // Printer that prints the log to logcat.
        Printer consolePrinter = new ConsolePrinter();                 // Printer that prints the log to the console.
        // Log files go in a logs folder under the app-specific external files directory, one file
        // per date. Files last modified more than 604,800,000 ms ago (7*24*60*60*1000, seven days,
        // which still fits in an int) are deleted.
        Printer filePrinter = new FilePrinter                          // Printer that print the log to the file system.
                .Builder(getExternalFilesDir(null).getPath() + "/logs")     // Specify the path to save log file
                .fileNameGenerator(new DateFileNameGenerator())
                .cleanStrategy(new FileLastModifiedCleanStrategy(7*24 * 60 * 60 * 1000))
                .flattener(new ClassicFlattener())
                .build();
        XLog.init(config, androidPrinter,consolePrinter, filePrinter);
    }

    // 替换系统字体
    public void replaceSystemDefaultFont(Context context, String assetsFontFileName) {
        Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), assetsFontFileName);
        replaceTypefaceField("MONOSPACE", customFontTypeface);
    }
    /**
     * Writes the value into a static field of Typeface, which is why set can take a null target.
     * If the field does not exist or cannot be accessed, the stack trace is printed and the
     * typeface is left unchanged.
     */
    private void replaceTypefaceField(String fieldName, Object value) {
        try {
            Field defaultField = Typeface.class.getDeclaredField(fieldName);
            defaultField.setAccessible(true);
            defaultField.set(null, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}

package com.huawei.it.xinsheng.app.bbs;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: mvn -q test -Dtest=AppRun
 * Starts the forum stand-in, points the app at it and opens MainActivity (or the activity named by
 * -Dapp.activity=..., with extras from -Dapp.extras=name=value,name=value) signed in as
 * -Dforum.user=visitor|member|admin (member by default; -Dapp.serializable=<class> also hands the
 * extras over as one bean of that class); then prints the screen's texts and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        AppDriver.startForum(System.getProperty("forum.user", "member"));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(
                System.getProperty("app.activity", MainActivity.class.getName()));
        Intent intent = AppDriver.intent(activity);
        String extras = System.getProperty("app.extras", "");
        java.util.Map<String, String> named = new java.util.LinkedHashMap<>();
        // An empty property gives one empty pair, which is skipped.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            // A pair without "=" or with an empty name is skipped; a value may contain "=", since
            // only the first one splits.
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                // Kept in order for the bean below; a name repeated later overwrites the earlier
                // one.
                named.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // -Dapp.serializable=<class>: the extras also fill a bean of that class, handed over under
        // the class's "key" constant (e.g. SkipAdminRecommendParam).
        String bean = System.getProperty("app.serializable", "");
        if (!bean.isEmpty()) {
            // The class needs a public static "key" field holding a String, and fields named like
            // the extras.
            Class<?> type = Class.forName(bean);
            // A round trip through JSON text lets fastjson fill the bean's fields from the string
            // extras.
            intent.putExtra((String) type.getField("key").get(null),
                    (java.io.Serializable) com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(named), type));
        }
        Activity screen = AppDriver.launch(activity, intent);
        // -Dapp.fragment=<class>: that fragment hosted in the activity (e.g. FragmentActivity).
        String fragment = System.getProperty("app.fragment", "");
        // The activity must be a FragmentActivity, and the fragment class needs a public
        // no-argument constructor.
        if (!fragment.isEmpty()) {
            ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (android.support.v4.app.Fragment) Class.forName(fragment).newInstance())
                    .commitNow();
            // Lets the fragment's requests answer before the screen is read.
            AppDriver.settle();
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println(text);
        }
        File png = new File("target/screen.png");
        AppDriver.screenshot(screen, png);
        System.out.println("== screen: " + png.getPath());
    }
}

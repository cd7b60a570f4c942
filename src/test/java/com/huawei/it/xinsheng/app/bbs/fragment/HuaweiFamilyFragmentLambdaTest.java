/*
 * Checks the shared mapper that turns ThemeResult values into their names. Its factory returns one
 * reused instance on every call, and mapping two themes through an RxJava Observable keeps their
 * order.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.ThemeResult;

import org.junit.Test;

import io.reactivex.Observable;

public class HuaweiFamilyFragmentLambdaTest {

    @Test
    public void theSharedMapperTurnsThemesIntoTheirNames() {
        // assertSame passes only if the factory hands back the very same object twice rather than
        // building a new mapper per call.
        assertSame(HuaweiFamilyFragment$$Lambda$1.lambdaFactory$(), HuaweiFamilyFragment$$Lambda$1.lambdaFactory$());
        @SuppressWarnings("unchecked")
        io.reactivex.functions.Function<ThemeResult, String> names = HuaweiFamilyFragment$$Lambda$1.lambdaFactory$();
        // The second constructor argument of each ThemeResult is dropped by the mapper, so the
        // list holds just "Job" and "City".
        assertEquals("[Job, City]", Observable.just(new ThemeResult("Job", "1"), new ThemeResult("City", "2"))
                .map(names).toList().blockingGet().toString());
    }
}

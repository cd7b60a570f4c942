/*
 * Loads the module's data-binding mapper by class name and checks that it knows only BR id 0, as
 * _all, and maps no layout: unknown ids and layout names give null or 0, and both getDataBinder
 * overloads give null.
 */
package com.huawei.it.xinsheng.app.bbs.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import small.databinding.DataBinderMappable;

public class DataBinderMapperTest {

    @Test
    public void theLoaderFindsTheMapperByNameAndItMapsNoLayouts() throws Exception {
        // The plug-in loader instantiates the module's mapper by its class name.
        DataBinderMappable mapper = (DataBinderMappable) Class.forName(
                "com.huawei.it.xinsheng.app.bbs.databinding.DataBinderMapper")
                .getDeclaredConstructor().newInstance();

        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
        assertNull(mapper.convertBrIdToString(-1));
        assertEquals(0, mapper.getLayoutId("layout/answer_clickable_view_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // The casts on null choose between the single-View and the View-array overloads, since a
        // bare null would make the call ambiguous.
        assertNull(mapper.getDataBinder(null, (android.view.View) null, 1));
        assertNull(mapper.getDataBinder(null, new android.view.View[0], 1));
    }
}

package com.valvavo.android.answer_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsWithItsResources() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertEquals("答题宝", AppApplication.getContext().getString(dt.hl.dabao.R.string.app_name));
    }
}

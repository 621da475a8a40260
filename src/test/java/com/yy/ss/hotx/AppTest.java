/*
 * Checks that App.getInstance returns the Application that Robolectric built for the test, so
 * App.onCreate runs before every test.
 */
package com.yy.ss.hotx;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void hostStartsAppAndHandsItOn() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
    }
}

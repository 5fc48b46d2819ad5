/*
 * Tests LogReporter.report against a local LogServer: the log must arrive whole, an empty log
 * counts as sent, and an unserved path or no network fails.
 */
package cn.uc.paysdk.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.uc.paysdk.common.PaySdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {
	private LogServer server;
	private String url;

	@Before
	public void start() throws Exception {
		PaySdk.context = RuntimeEnvironment.getApplication();
		// Port 0 lets the system choose a free port, which port() reads back for the URL.
		server = new LogServer(0);
		url = "http://127.0.0.1:" + server.port() + "/psdk/logv3.htm";
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void reportSendsTheLog() throws Throwable {
		assertTrue(LogReporter.report(url, "first line\nsecond line"));
		assertEquals("first line\nsecond line", server.log);
		assertEquals("log.pay.9game.cn:8080", server.host);
	}

	@Test
	public void reportSendsNothingWhenEmptyOrOfflineAndFailsOnAnUnservedUrl() throws Throwable {
		assertTrue(LogReporter.report(url, ""));
		assertFalse(LogReporter.report(url.replace("logv3", "other"), "log"));
		shadowOf((ConnectivityManager) PaySdk.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network the report fails, and the null log below shows that neither it
		// nor the empty report reached the server.
		assertFalse(LogReporter.report(url, "log"));
		assertNull(server.log);
	}
}

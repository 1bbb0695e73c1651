/*
 * Checks that JavaUtil's time string matches the local clock, and that its form post reaches a
 * local echo server, covering filled params, an empty post and a refused connection.
 */
package com.syrira.christmasrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrira.host.ScoreServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JavaUtilTest {

	@Test
	public void getTimeIsTheLocalTimeOfTheCall() throws Exception {
		// Truncates to whole seconds, since the format drops milliseconds: 12:00:05.730 becomes
		// 12:00:05.000, so a result from that same second still passes the lower bound.
		long before = new Date().getTime() / 1000 * 1000;
		String time = JavaUtil.GetTime();
		long after = new Date().getTime();

		assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		long parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
		assertTrue(time, parsed >= before && parsed <= after);
	}

	@Test
	public void httpSyncPostSendsTheParamsAndKeepsTheReplyOrTheError() throws Exception {
		ScoreServer server = new ScoreServer();
		System.setProperty("serverUrl", server.url());
		try {
			// Params are kept between calls, so earlier SetParam calls must be cleared first.
			JavaUtil.ClearParams();
			JavaUtil.SetParam("name", "Rudolph");
			JavaUtil.SetParam("score", "1225");
			assertTrue(JavaUtil.HTTPSyncPost());
			// Compared as sets, because the test does not fix the order of the echoed params.
			assertEquals(Set.of("name=Rudolph", "score=1225"), Set.of(JavaUtil.GetResponse().split("&")));

			JavaUtil.ClearParams();
			assertTrue(JavaUtil.HTTPSyncPost());
			// With no params the posted body is empty, and the server echoes it back as "".
			assertEquals("", JavaUtil.GetResponse());

			server.stop();
			assertFalse(JavaUtil.HTTPSyncPost());
			// Once the server is stopped, the post fails and GetResponse holds the error text
			// instead of a reply.
			assertTrue(JavaUtil.GetResponse(), JavaUtil.GetResponse().contains("Connection refused"));
		} finally {
			server.stop();
			System.clearProperty("serverUrl");
		}
	}
}

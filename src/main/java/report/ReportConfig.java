/*
 * Holds one process-wide on/off switch for event uploads, created on the first getInstance call;
 * it starts enabled and setEnabled changes it.
 */
package report;

import android.content.Context;

/**
 * 事件上报开关，默认打开；EventStatManager上传前读取。
 */
public class ReportConfig {

	private static ReportConfig instance;

	private boolean enabled = true;

	public static synchronized ReportConfig getInstance(Context context) {
		if (instance == null) instance = new ReportConfig();
		return instance;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}

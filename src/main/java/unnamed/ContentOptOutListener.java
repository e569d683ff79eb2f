/*
 * Turns the content_vertical_opted_out entry into the autoplay setting. A missing key or any text
 * other than "true" (in any case) gives false.
 */
package unnamed;

import java.util.HashMap;

public final class ContentOptOutListener implements EventHandler {
	public final VideoPlayerState settings;

	public ContentOptOutListener(Settings2 settings) {
		this.settings = settings;
	}

	@Override
	public final void handle(HashMap map) {
		String s = (String) map.get("content_vertical_opted_out");
		this.settings.setAutoplay(Boolean.parseBoolean(s));
	}
}

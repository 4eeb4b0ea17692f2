package cn.lanvovik.key_shuffle_hud_1791031115.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** ModMenu integration — exposes this mod's config screen when ModMenu is installed. */
@Environment(EnvType.CLIENT)
public class KeyShuffleModMenu implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// ModMenu supplies the current screen, which becomes the parent the config screen returns
		// to when closed.
		return KeyShuffleConfigScreen::new;
	}
}

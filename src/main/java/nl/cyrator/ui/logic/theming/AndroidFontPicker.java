/*
 * Chooses a font for the theme by checking each requested name against the fonts folder in the
 * app's assets, so a bundled file takes priority over a system font. The size is passed through
 * unchanged to the AndroidFont it returns.
 */
package nl.cyrator.ui.logic.theming;

import java.io.IOException;
import java.util.Arrays;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.logic.theming.InvitadoFont;

/**
 * Takes the first name that has a fonts/NAME.ttf or .otf asset; if none has one, the system font
 * named by the first name.
 */
public class AndroidFontPicker implements FontPicker {

    private static final long serialVersionUID = 1L;

    /**
     * transient, so a deserialized picker has no assets and assetFile returns null, leaving only
     * system fonts.
     */
    private final transient AssetManager assets;

    public AndroidFontPicker(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public InvitadoFont getFont(String[] names, int size) {
        // Names are tried in order, each trimmed, so " Title " looks for fonts/Title.ttf.
        for (String name : names) {
            String file = assetFile(name.trim());
            if (file != null) {
                return new AndroidFont(Typeface.createFromAsset(assets, file), name.trim(), size);
            }
        }
        // Falls back to the first name, not the last one tried; an empty names array throws
        // ArrayIndexOutOfBoundsException here.
        String family = names[0].trim();
        return new AndroidFont(Typeface.create(family, Typeface.NORMAL), family, size);
    }

    private String assetFile(String name) {
        if (assets == null) {
            return null;
        }
        try {
            // The folder is listed again for every name; .ttf is checked before .otf, and an
            // IOException counts as no file.
            String[] files = assets.list("fonts");
            for (String extension : new String[]{".ttf", ".otf"}) {
                if (files != null && Arrays.asList(files).contains(name + extension)) {
                    return "fonts/" + name + extension;
                }
            }
        } catch (IOException e) {
        }
        return null;
    }
}

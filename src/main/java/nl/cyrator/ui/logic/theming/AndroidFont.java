/*
 * Pairs a typeface with the family name and size the theme asked for; views read them through
 * getFont and getSize.
 */
package nl.cyrator.ui.logic.theming;

import android.graphics.Typeface;

import nl.cyrator.logic.theming.InvitadoFont;

/**
 * Font with a size. The typeface is not serialized; after deserialization it is recreated from
 * the family name, so a font loaded from assets becomes the system font of that name.
 */
public class AndroidFont implements InvitadoFont {

    private static final long serialVersionUID = 1L;

    private final String family;
    private final int size;
    private transient Typeface typeface;

    public AndroidFont(Typeface typeface, String family, int size) {
        this.typeface = typeface;
        this.family = family;
        this.size = size;
    }

    public Typeface getFont() {
        // The typeface is rebuilt in NORMAL style only when it is null, which is the case after
        // deserialization.
        if (typeface == null) {
            typeface = Typeface.create(family, Typeface.NORMAL);
        }
        return typeface;
    }

    public int getSize() {
        return size;
    }
}

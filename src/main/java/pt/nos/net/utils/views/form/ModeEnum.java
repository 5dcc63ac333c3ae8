/*
 * Lists the two display modes of a form text field, each tied to an integer code. A static map is
 * filled once, when the class loads, from every constant, so get can turn a stored code back into
 * its constant.
 */
package pt.nos.net.utils.views.form;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ModeEnum {

    PLAIN_TEXT(0),
    PASSWORD(1);

    private int code;
    private static final Map<Integer, ModeEnum> lookup = new HashMap<Integer, ModeEnum>();

    ModeEnum(int code) {

        this.code = code;
    }

    public int getCode() {

        return code;
    }

    static {

        for (ModeEnum s : EnumSet.allOf(ModeEnum.class)) {

            lookup.put(s.getCode(), s);

        }
    }

    /**
     * Returns null for a code with no constant, for example 5, so callers must handle null.
     */
    public static ModeEnum get(int code) {

        return lookup.get(code);
    }
}

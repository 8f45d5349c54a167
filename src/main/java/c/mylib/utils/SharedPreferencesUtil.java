/*
 * Wraps one private preferences file named "config". saveData and getData pick the typed put or
 * get call from the runtime class of the value or default, and every write commits at once. The
 * sp_user and editor_user fields are never assigned here.
 */
package c.mylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

	private final String FILE_NAME = "config";
	private SharedPreferences sp,sp_user;
	private SharedPreferences.Editor editor,editor_user;


    public SharedPreferencesUtil(Context context){
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }
	/**
	 * 存值
	 *
	 * @param name
	 * @param value
	 */
	public void saveData(String name, Object value) {

		// value must not be null, since getClass() is called on it. Types other than Integer,
		// Boolean, String, Float and Long are not stored, but the commit still runs.
		String value_class = value.getClass().getSimpleName();
		if ("Integer".equals(value_class)) {
			editor.putInt(name, (Integer) value);
		} else if ("Boolean".equals(value_class)) {
			editor.putBoolean(name, (Boolean) value);
		} else if ("String".equals(value_class)) {
			editor.putString(name, (String) value);
		} else if ("Float".equals(value_class)) {
			editor.putFloat(name, (Float) value);
		} else if ("Long".equals(value_class)) {
			editor.putLong(name, (Long) value);
		}

		// commit writes to disk synchronously on the calling thread and returns a success flag
		// that is ignored here.
		editor.commit();
	}

	/**
	 * 取值
	 *
	 * @param key
	 * @param dValue
	 * @return
	 */
	public Object getData(String key, Object dValue) {
		// The default's type picks the getter, so reading a key with a default of another type,
		// such as getData("token", 0) for a stored String, fails with a ClassCastException.
		String d_class = dValue.getClass().getSimpleName();
		if ("Integer".equals(d_class)) {
			return sp.getInt(key, (Integer) dValue);
		} else if ("Boolean".equals(d_class)) {
			return sp.getBoolean(key, (Boolean) dValue);
		} else if ("String".equals(d_class)) {
			return sp.getString(key, (String) dValue);
		} else if ("Float".equals(d_class)) {
			return sp.getFloat(key, (Float) dValue);
		} else if ("Long".equals(d_class)) {
			return sp.getLong(key, (Long) dValue);
		}

		// Unsupported default types, such as Double, return null, and callers must cast every
		// other result themselves.
		return null;
	}

	public void clearEditor() {
		editor.clear();
		editor.commit();
	}
}

/*
 * Maps Java classes to string encodings for XML values and back. Each constant lists the classes
 * it handles, parses text in getValueOfType and formats values in getStringValue, which defaults
 * to String.valueOf. getTypeOfClass walks the constants in declaration order and returns the first
 * one that accepts the class, so their order decides the match. ANY accepts any reference class
 * and sits last as the catch-all. The Simple XML Transform methods read and write call getValue
 * and getValidFormat, which turn empty text into null and null into empty text. getTransformType
 * leaves out DS, DICT, LIST and ANY, the four constants that report isPrimitive false.
 */
package eu.pelravex.vas.model;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.model.objects.DataObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.transform.Transform;

@SuppressWarnings("unused")
public enum XmlDataType implements Transform<Object> {

	STR(String.class) {
		@Override
		@SuppressWarnings("unchecked")
		protected <T> T getValueOfType(String data) {
			return (T) data;
		}
	},

	/**
	 * Written as "1" or "0"; parsing yields true only for the exact string "1", so "true" reads as
	 * false.
	 */
	BOOL(Boolean.class, boolean.class) {
		@Override
		protected String getStringValue(Object value) {
			return ((Boolean) value) ? "1" : "0";
		}

		@Override
		protected Boolean getValueOfType(String data) {
			return data.equals("1");
		}
	},

	INT(Integer.class, int.class) {
		@Override
		protected Integer getValueOfType(String data) {
			// Integer.valueOf throws NumberFormatException on text such as "1.5" or " 7".
			return Integer.valueOf(data);
		}
	},

	LONG(Long.class, long.class) {
		@Override
		protected Long getValueOfType(String data) {
			return Long.valueOf(data);
		}
	},

	/**
	 * Double fields read at double precision; REAL below reads Float for float fields.
	 */
	DOUBLE(Double.class, double.class) {
		@Override
		protected Double getValueOfType(String data) {
			return Double.valueOf(data);
		}
	},

	REAL(Float.class, float.class) {
		@Override
		protected Float getValueOfType(String data) {
			Float f;
			f = Float.valueOf(data);
			return f;
		}
	},

	DEC(BigDecimal.class) {
		@Override
		protected String getStringValue(Object value) {
			// toPlainString avoids exponent notation, so a BigDecimal of 1E+3 is written as 1000.
			return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : String.valueOf(value);
		}

		@Override
		protected BigDecimal getValueOfType(String data) {
			return new BigDecimal(data);
		}
	},

	DT(Calendar.class, Date.class) {
		// Builds a new SimpleDateFormat on each call and turns ParseException into
		// IllegalArgumentException carrying the expected pattern.
		private Date parse(String dateFormat, String date) {
			Date result;
			try {
				result = new SimpleDateFormat(dateFormat).parse(date);
			} catch (ParseException e) {
				throw new IllegalArgumentException("Error parsing date. Wrong format! Proper date format is: " + dateFormat, e);
			}

			return result;
		}

		@Override
		protected String getStringValue(Object value) {
			String result;
			if (value instanceof Date) {
				result = DateFormat.format(FULL_DATE_FORMAT, (Date) value).toString();
			} else if (value instanceof Calendar) {
				result = DateFormat.format(FULL_DATE_FORMAT, (Calendar) value).toString();
			} else {
				result = super.getStringValue(value);
			}

			return result;
		}

		@Override
		protected Calendar getValueOfType(String data) {
			Date date;
			try {
				// Tries the date-time pattern first and falls back to the date-only one, so a
				// value like yyyy-MM-dd is read as midnight in the default time zone; if both
				// fail, the second exception propagates.
				date = parse(FULL_DATE_FORMAT, data);
			} catch (IllegalArgumentException e) {
				date = parse(SIMPLE_DATE_FORMAT, data);
			}

			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			return calendar;
		}
	},

	BIN(byte[].class) {
		@Override
		protected String getStringValue(Object value) {
			String result;
			if (value instanceof byte[]) {
				// Base64.DEFAULT inserts line breaks in long output, and decoding with the same
				// flag accepts them.
				result = android.util.Base64.encodeToString((byte[]) value, android.util.Base64.DEFAULT);
			} else {
				// A value that is not a byte array is logged and then written with String.valueOf.
				Log.w("XmlDataTypes", "getStringValue - error serializing BIN. Wrong data format.");
				result = super.getStringValue(value);
			}
			return result;
		}

		@Override
		protected byte[] getValueOfType(String data) {
			return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
		}
	},

	DS(DataObject.class) {
		@Override
		protected DataObject getValueOfType(String data) {
			// XmlUtils.fromValue rebuilds the DataObject from the serialized text.
			return XmlUtils.fromValue(data, DataObject.class);
		}

		@Override
		public boolean isPrimitive() {
			return false;
		}
	},

	DICT(Map.class) {
		@Override
		@SuppressWarnings("unchecked")
		protected String getStringValue(Object value) {
			String result;
			if (value instanceof Map) {
				// The whole map is serialized by XmlUtils, the counterpart of fromValue in
				// getValueOfType.
				result = XmlUtils.serialize(value);
			} else {
				result = super.getStringValue(value);
			}

			return result;
		}

		@Override
		protected Map<String, Object> getValueOfType(String data) {
			return XmlUtils.fromValue(data, Map.class);
		}

		@Override
		public boolean isPrimitive() {
			return false;
		}
	},

	LIST(Collection.class) {
		@Override
		@SuppressWarnings("unchecked")
		protected String getStringValue(Object value) {
			String result;
			if (value instanceof Collection) {
				// The whole collection is serialized by XmlUtils, the counterpart of fromValue in
				// getValueOfType.
				result = XmlUtils.serialize(value);
			} else {
				result = super.getStringValue(value);
			}

			return result;
		}

		@Override
		protected List<Object> getValueOfType(String data) {
			return XmlUtils.fromValue(data, List.class);
		}

		@Override
		public boolean isPrimitive() {
			return false;
		}
	},

	ANY(Object.class) {
		@Override
		@SuppressWarnings("unchecked")
		protected <T> T getValueOfType(String data) {
			// Keeps the raw string unchanged; this constant must stay last because Object accepts
			// every reference class and getTypeOfClass takes the first match.
			return (T) data;
		}

		@Override
		public boolean isPrimitive() {
			return false;
		}
	};

	static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * The quoted 'T' is a literal separator between the date and time parts.
	 */
	static final String FULL_DATE_FORMAT = "yyyy-MM-dd'T'kk:mm:ss";

	private Class<?>[] classOfType;

	XmlDataType(Class<?>... classOfType) {
		this.classOfType = classOfType;
	}

	/**
	 * Returns null both when no constant supports c and when the match is non-primitive; for
	 * example, List.class maps to LIST and so gives null.
	 */
	public static XmlDataType getTransformType(Class<?> c) {
		XmlDataType dataType = getTypeOfClass(c);
		return dataType != null && dataType.isPrimitive() ? dataType : null;
	}

	/**
	 * Linear scan in declaration order. ArrayList.class matches LIST through Collection, and
	 * Integer.class matches INT. Only classes that no constant accepts give null, such as
	 * short.class, because Object.class is not assignable from a primitive type.
	 */
	public static XmlDataType getTypeOfClass(Class<?> c) {
		for (XmlDataType type : values()) {
			if (type.isSupportedType(c)) {
				return type;
			}
		}

		return null;
	}

	Class<?>[] getClassOfType() {
		return classOfType;
	}

	public Class<?> getPrimaryClass() {
		// Falls back to String.class when the constant lists no classes.
		return classOfType != null && classOfType.length > 0 ? classOfType[0] : String.class;
	}

	protected String getStringValue(Object value) {
		return String.valueOf(value);
	}

	public String getValidFormat(Object value) {
		// null becomes empty text, and getValue maps empty text back to null.
		return value == null ? "" : getStringValue(value);
	}

	public <T> T getValue(String data) {
		// TextUtils.isEmpty treats null and empty text alike, so neither reaches getValueOfType.
		return TextUtils.isEmpty(data) ? null : getValueOfType(data);
	}

	protected abstract <T> T getValueOfType(String data);

	public boolean isPrimitive() {
		return true;
	}

	/**
	 * Accepts c when any listed class is c itself or a supertype of it; for example, Date.class
	 * accepts java.sql.Timestamp.
	 */
	public boolean isSupportedType(Class<?> c) {
		boolean result = false;

		if (classOfType != null) {
			for (Class<?> clazz : classOfType) {
				if (clazz.isAssignableFrom(c)) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	@Override
	public Object read(String value) {
		return getValue(value);
	}

	@Override
	public String write(Object value) {
		return getValidFormat(value);
	}
}

/*
 * Builds one shared set of JSON type adapters and adapter factories once, when the class is first
 * loaded, and exposes them as static fields. Each value type (primitives, atomics, strings,
 * network types, locale, currency, calendar, JSON trees) gets either a bare adapter or a factory
 * that pairs a target class with its adapter. PrimitiveTypeAdapterFactory pairs a primitive class
 * and its boxed class, so one adapter serves both. Callers read the fields only; nothing is
 * changed after the static block finishes.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * The fields are assigned inside the static block even though most are declared below it, which
 * Java allows for simple assignments. Each final field gets exactly one value there.
 */
public abstract class BuiltinTypeAdapters {
   public static final SingleTypeAdapterFactory atomicIntegerAdapter;
   public static final SingleTypeAdapterFactory atomicBooleanAdapter;

   static {
      // The local adapter variable is reused for every nullSafe() wrapper. Each factory must be
      // built from it before the next reassignment, or two factories would share the later
      // adapter.
      JsonTypeAdapter adapter = (new ClassTypeAdapter()).nullSafe();
      classAdapter = new SingleTypeAdapterFactory(Class.class, adapter, (byte)0);
      adapter = (new BitSetTypeAdapter()).nullSafe();
      bitSetAdapter = new SingleTypeAdapterFactory(BitSet.class, adapter, (byte)0);
      BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();
      enumAdapter = new EnumTypeAdapter();
      Class primitiveType = Boolean.TYPE;
      Class boxedType = Boolean.class;
      // Passing both Boolean.TYPE and Boolean.class lets one BooleanTypeAdapter handle primitive
      // and boxed fields alike. The byte, short, int and char factories below follow the same
      // pattern.
      booleanAdapter = new PrimitiveTypeAdapterFactory(primitiveType, boxedType, booleanTypeAdapter);
      ByteTypeAdapter byteTypeAdapter = new ByteTypeAdapter();
      byteAdapter = new PrimitiveTypeAdapterFactory(Byte.TYPE, Byte.class, byteTypeAdapter);
      ShortTypeAdapter shortTypeAdapter = new ShortTypeAdapter();
      shortAdapter = new PrimitiveTypeAdapterFactory(Short.TYPE, Short.class, shortTypeAdapter);
      IntegerTypeAdapter integerTypeAdapter = new IntegerTypeAdapter();
      intAdapter = new PrimitiveTypeAdapterFactory(Integer.TYPE, Integer.class, integerTypeAdapter);
      // Only the Class, BitSet, atomic and Currency adapters are wrapped by nullSafe() before
      // registration; the other adapters go into their factories as they are.
      adapter = (new AtomicIntegerAdapter()).nullSafe();
      atomicIntegerAdapter = new SingleTypeAdapterFactory(AtomicInteger.class, adapter, (byte)0);
      adapter = (new AtomicBooleanAdapter()).nullSafe();
      atomicBooleanAdapter = new SingleTypeAdapterFactory(AtomicBoolean.class, adapter, (byte)0);
      adapter = (new AtomicIntegerArrayTypeAdapter()).nullSafe();
      atomicIntegerArrayAdapter = new SingleTypeAdapterFactory(AtomicIntegerArray.class, adapter, (byte)0);
      NumberTypeAdapter numberTypeAdapter = new NumberTypeAdapter();
      numberAdapter = numberTypeAdapter;
      new FloatTypeAdapter();
      new DoubleTypeAdapter();
      CharacterTypeAdapter characterTypeAdapter = new CharacterTypeAdapter();
      characterAdapter = new PrimitiveTypeAdapterFactory(Character.TYPE, Character.class, characterTypeAdapter);
      StringTypeAdapter stringTypeAdapter = new StringTypeAdapter();
      BigIntegerTypeAdapter bigIntegerTypeAdapter = new BigIntegerTypeAdapter();
      bigIntegerAdapter = bigIntegerTypeAdapter;
      BigDecimalTypeAdapter bigDecimalTypeAdapter = new BigDecimalTypeAdapter();
      bigDecimalAdapter = bigDecimalTypeAdapter;
      // stringAdapterFactory and stringAdapter are separate objects; the StringTypeAdapter
      // instance goes only into stringAdapter.
      stringAdapterFactory = new StringAdapterFactory();
      stringAdapter = new SingleTypeAdapterFactory(String.class, stringTypeAdapter, (byte)0);
      stringBuilderAdapter = new SingleTypeAdapterFactory(StringBuilder.class, new StringBuilderTypeAdapter(), (byte)0);
      stringBufferAdapter = new SingleTypeAdapterFactory(StringBuffer.class, new StringBufferAdapter(), (byte)0);
      urlAdapter = new SingleTypeAdapterFactory(URL.class, new UrlTypeAdapter(), (byte)0);
      uriAdapter = new SingleTypeAdapterFactory(URI.class, new UriTypeAdapter(), (byte)0);
      // The InetAddress, Calendar and JsonTreeNode factories are given flag value 1, while every
      // other single-type factory here is given 0.
      inetAddressAdapter = new SingleTypeAdapterFactory(InetAddress.class, new InetAddressTypeAdapter(), (byte)1);
      uuidAdapter = new SingleTypeAdapterFactory(UUID.class, new UuidTypeAdapter(), (byte)0);
      adapter = (new CurrencyTypeAdapter()).nullSafe();
      currencyAdapter = new SingleTypeAdapterFactory(Currency.class, adapter, (byte)0);
      CalendarTypeAdapter calendarTypeAdapter = new CalendarTypeAdapter();
      calendarAdapter = new CalendarTypeAdapterFactory(calendarTypeAdapter, (byte)1);
      localeAdapter = new SingleTypeAdapterFactory(Locale.class, new LocaleTypeAdapter(), (byte)0);
      // The same JsonElementTypeAdapter instance is exposed directly as jsonElementAdapter and
      // also registered for JsonTreeNode.class, so both routes share one object.
      JsonElementTypeAdapter jsonElementTypeAdapter = new JsonElementTypeAdapter();
      jsonElementAdapter = jsonElementTypeAdapter;
      classJsonElementAdapter = new SingleTypeAdapterFactory(JsonTreeNode.class, jsonElementTypeAdapter, (byte)1);
      bitAdapter = new BitTypeAdapter();
   }

   public static final EnumTypeAdapter enumAdapter;
   public static final PrimitiveTypeAdapterFactory booleanAdapter;
   public static final PrimitiveTypeAdapterFactory byteAdapter;
   public static final PrimitiveTypeAdapterFactory shortAdapter;
   public static final PrimitiveTypeAdapterFactory intAdapter;
   public static final SingleTypeAdapterFactory atomicIntegerArrayAdapter;
   public static final NumberTypeAdapter numberAdapter;
   public static final PrimitiveTypeAdapterFactory characterAdapter;
   public static final BigDecimalTypeAdapter bigDecimalAdapter;
   public static final BigIntegerTypeAdapter bigIntegerAdapter;
   public static final StringAdapterFactory stringAdapterFactory;
   public static final SingleTypeAdapterFactory stringAdapter;
   public static final SingleTypeAdapterFactory stringBuilderAdapter;
   public static final SingleTypeAdapterFactory stringBufferAdapter;
   public static final SingleTypeAdapterFactory urlAdapter;
   public static final SingleTypeAdapterFactory uriAdapter;
   public static final SingleTypeAdapterFactory inetAddressAdapter;
   public static final SingleTypeAdapterFactory uuidAdapter;
   public static final SingleTypeAdapterFactory currencyAdapter;
   public static final CalendarTypeAdapterFactory calendarAdapter;
   public static final SingleTypeAdapterFactory localeAdapter;
   public static final JsonElementTypeAdapter jsonElementAdapter;
   public static final SingleTypeAdapterFactory classJsonElementAdapter;
   public static final BitTypeAdapter bitAdapter;
   public static final SingleTypeAdapterFactory classAdapter;
   public static final SingleTypeAdapterFactory bitSetAdapter;
}

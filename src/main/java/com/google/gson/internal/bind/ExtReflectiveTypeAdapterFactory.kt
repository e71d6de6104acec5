/*
 * Builds reflection-based Gson adapters that fill type defaults for JSON members that never
 * appear, and that can turn a whole object into null when a marked field is missing or null.
 * create walks the declared fields of the requested class and of each superclass up to Object. It
 * keeps the fields the Gson excluder allows in at least one direction and binds every JSON name of
 * such a field to a BoundField that holds its adapter. ReflectiveObjectAdapter shares that ordered
 * map: it reads members by name, sweeps the map for fields that never appeared, and writes each
 * field once. FieldDefaults supplies the empty, zero or newly constructed values used in that
 * sweep.
 */
package com.google.gson.internal.bind

import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.Excluder
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class ExtReflectiveTypeAdapterFactory : TypeAdapterFactory {
    /**
     * Both are overwritten from the Gson passed to every create call, so one factory instance
     * follows whichever Gson last asked it; they are null until the first create.
     */
    private var fieldNamingPolicy: FieldNamingStrategy? = null
    private var excluder: Excluder? = null
    private val constructorConstructor: ConstructorConstructor = ConstructorConstructor(emptyMap(), true, emptyList())
    private val jsonAdapterFactory: JsonAdapterAnnotationTypeAdapterFactory = JsonAdapterAnnotationTypeAdapterFactory(constructorConstructor)

    /**
     * 创建TypeAdapter
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        fieldNamingPolicy = gson.fieldNamingStrategy()
        excluder = gson.excluder()

        val raw: Class<*> = type.rawType

        // 忽略非Object子类的类型（如基本类型）
        if (!Any::class.java.isAssignableFrom(raw)) {
            // Primitive classes such as int are not assignable to Object; returning null lets Gson
            // ask its other factories.
            return null
        }

        // 根据type类型就可获取到构造器
        val constructor: ObjectConstructor<T> = constructorConstructor.get(type)
        // 创建boundFields集合
        val boundFields = linkedMapOf<String, BoundField>()
        // Both move up the superclass chain together; currentType keeps the type arguments, so a
        // field T in Base<T>, reached through Child extends Base<String>, resolves to String.
        var currentType: TypeToken<*> = type
        var currentRaw: Class<*> = raw


        // For an interface the loop is skipped and the adapter gets an empty field map.
        if (currentRaw.isInterface.not()) {
            // 获取到type对应的class对象并进行构造处理，构造是要从fields以及supers一次向上遍历处理。
            while (!(currentRaw == Any::class.java)) {
                // 从当前class获取到所有定义成员变量
                for (field in currentRaw.declaredFields) {
                    // 判断进行序列化或者反序列化的条件
                    val serialize = excluder!!.run {
                        // true selects the serialization direction; either the field's declared
                        // class or the field itself can exclude it.
                        excludeClass(field.type, true) || excludeField(field, true)
                    }.not()

                    val deserialize = excluder!!.run {
                        excludeClass(field.type, false) || excludeField(field, false)
                    }.not()

                    // 若当前的field既不能序列化也不能反序列化，则跳过。
                    if (serialize.not() && deserialize.not()) continue
                    // Only fields kept in at least one direction are opened for reflective get and
                    // set.
                    ReflectionHelper.makeAccessible(field)

                    // Replaces type variables in the field's generic type using the current,
                    // possibly parameterized, class.
                    val fieldType = `$Gson$Types`.resolve(currentType.type, currentRaw, field.genericType)

                    // 处理字段名称
                    val serializedNames = field.getAnnotation(SerializedName::class.java)?.let { annotation ->
                        val fieldName = annotation.value
                        val serializedNames = annotation.alternate
                        // The annotation's value always comes first, so index 0 in the loop below
                        // is the only name used for writing.
                        if (serializedNames.isEmpty()) {
                            listOf(fieldName)
                        } else {
                            // 若使用了@SerializedName注解的alternate属性，则序列化后字段名称存在多个
                            return@let ArrayList<String>(1 + serializedNames.size).apply {
                                add(fieldName)
                                for (alternamate in serializedNames) {
                                    add(alternamate)
                                }
                            }
                        }
                    } ?: let {
                        // 若没有使用注解和属性的配置时，使用FieldNamingPolicy方式处理后序列化的字段名称只存在一个
                        return@let listOf(fieldNamingPolicy!!.translateName(field))
                    }

                    // Holds the first earlier binding that this field's names displaced, to report
                    // a clash after all names are bound.
                    var primaryBoundField: BoundField? = null

                    for (i in serializedNames.indices) {
                        val name = serializedNames[i]
                        val fieldTypeToken = TypeToken.get(fieldType)
                        val primitive = fieldTypeToken.rawType.isPrimitive
                        // 查找@JsonAdapter注解，用来处理适配器
                        val jsonAdapter = field.getAnnotation(JsonAdapter::class.java)?.let { annotation ->
                            jsonAdapterFactory.getTypeAdapter(constructorConstructor, gson, fieldTypeToken, annotation)
                        }
                        // Remembered so writeField uses an annotation adapter exactly as given,
                        // while other fields go through the runtime-type wrapper.
                        val jsonAdapterPresent = jsonAdapter != null
                        // 若成员变量未使用@JsonAdapter注解，则生成新的相关适配器处理
                        val adapter = (jsonAdapter ?: gson.getAdapter(fieldTypeToken)) as TypeAdapter<Any?>
                        // Only the first name (i == 0) can be serialized, so alternates are read
                        // but never written; every name shares the field's deserialize flag.
                        val boundField = object : BoundField(
                            fieldTypeToken,
                            field,
                            name,
                            serialize && i == 0,
                            deserialize
                        ) {
                            override fun isWritable(value: Any?): Boolean {
                                // d is false both for fields excluded from serialization and for
                                // alternate names.
                                if (!d) return false
                                // 避免字段引用自身时无限递归
                                return field.get(value) !== value
                            }

                            override fun writeField(writer: JsonWriter, value: Any?) {
                                val fieldValue = field.get(value)
                                val typeAdapter = if (jsonAdapterPresent) {
                                    adapter
                                } else {
                                    // The wrapper may use the adapter for the value's runtime
                                    // class instead of the declared field type.
                                    TypeAdapterRuntimeTypeWrapper(gson, adapter, fieldTypeToken.type)
                                }
                                typeAdapter.write(writer, fieldValue)
                            }

                            override fun readField(reader: JsonReader, value: Any?): Any? {
                                // The value is returned so ReflectiveObjectAdapter.read can detect
                                // a null for fields flagged by f.
                                val fieldValue = adapter.read(reader)
                                // A JSON null leaves a primitive field at its current value,
                                // because Field.set rejects null for primitives; a reference field
                                // stores the null.
                                if (fieldValue != null || !primitive) {
                                    field.set(value, fieldValue)
                                }
                                return fieldValue
                            }
                        }
                        // A later binding with the same name replaces an earlier one. For example,
                        // a subclass field id and a superclass field id clash when the superclass
                        // is visited, and so does @SerializedName("id", alternate = ["id"]).
                        val replace: BoundField? = boundFields.put(name, boundField)
                        if (primaryBoundField == null) {
                            primaryBoundField = replace
                        }
                    }

                    // 存在冲突则直接抛出IllegalArgumentException
                    if (primaryBoundField != null) {
                        // The message names the clashing JSON name, taken from the displaced
                        // binding.
                        throw IllegalArgumentException(
                            type.type.toString() + " declares multiple JSON fields named " + primaryBoundField.c
                        )
                    }
                }

                // 处理父类中的成员变量
                val superType = `$Gson$Types`.resolve(currentType.type, currentRaw, currentRaw.genericSuperclass)
                // The superclass type is resolved against currentType, so the next pass resolves
                // inherited generic fields correctly.
                currentType = TypeToken.get(superType)
                currentRaw = currentType.rawType
            }
        }
        // Insertion order puts subclass fields before superclass fields, each in declaredFields
        // order; this fixes the write order and the order of the missing-field sweep.
        return ReflectiveObjectAdapter(
            constructorConstructor = constructorConstructor,
            constructor = constructor,
            boundFields = boundFields
        )
    }

    /**
     * Reads and writes one object type through the shared bound-field map; constructorConstructor
     * is kept only for FieldDefaults.
     */
    class ReflectiveObjectAdapter<T : Any?>(
        private val constructorConstructor: ConstructorConstructor,
        private val constructor: ObjectConstructor<T>,
        private val boundFields: LinkedHashMap<String, BoundField>
    ) : TypeAdapter<T>() {

        override fun read(reader: JsonReader): T? {
            val jsonToken = reader.peek()
            // A JSON null returns null without constructing an instance.
            if (jsonToken == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val instance = constructor.construct()
            // Records every member name seen, including unknown and skipped ones; the sweep below
            // uses it to find fields none of whose names appeared.
            var hasExistKeyName = HashSet<String>()
            try {
                reader.beginObject()
                while (reader.hasNext()) {
                    val name: String = reader.nextName()
                    hasExistKeyName.add(name)
                    val field = boundFields.get(name)
                    // Unknown names and fields excluded from deserialization have their values
                    // consumed and ignored.
                    if (field == null || field.e.not()) {
                        reader.skipValue()
                    } else {
                        val requiredAnnoObj = field.readField(reader, instance)
                        // A field flagged by f that reads as null ends the object early and yields
                        // null for the whole instance; any remaining members are skipped before
                        // endObject is called.
                        if (field.f && requiredAnnoObj == null) {
                            while (reader.hasNext()) {
                                reader.nextName()
                                reader.skipValue()
                            }
                            reader.endObject()
                            return null
                        }
                    }
                }
                // Runs after all keys are read, in boundFields order; a bound, deserializable
                // field none of whose names appeared either voids the object (f) or gets a type
                // default unless g is set.
                for (item in boundFields) {
                    val key = item.key
                    val value = item.value
                    // A field counts as present if any of its names was seen, matched through the
                    // shared Field b. For example, with a field id that has the alternate uid, the
                    // JSON {"uid":1} leaves key id unseen, but the uid entry shares the same
                    // Field, so no default is set.
                    if (value.e == true && key !in hasExistKeyName && boundFields.none { it.value.b == value.b && it.key in hasExistKeyName }) {
                        // 缺失的必需字段使整个对象解析为null
                        if (value.f == true) {
                            // Every member has already been consumed, so endObject can close the
                            // object before null is returned.
                            reader.endObject()
                            return null
                        }
                        // Example: an absent Int field becomes 0 and an absent List field an empty
                        // list; fields of types FieldDefaults does not handle keep whatever the
                        // constructor left.
                        if (value.g.not()) {
                            FieldDefaults.setDefaultValue(
                                constructorConstructor = constructorConstructor,
                                o = instance,
                                fieldType = value.a,
                                field = value.b
                            )
                        }
                    }
                }
            } catch (e: IllegalStateException) {
                // A reader IllegalStateException, such as a token of the wrong kind, surfaces as
                // JsonSyntaxException.
                throw JsonSyntaxException(e)
            } catch (e: IllegalAccessException) {
                // Fields were made accessible in create, so an access failure is treated as an
                // internal error.
                throw AssertionError(e)
            }
            reader.endObject()
            return instance
        }

        override fun write(out: JsonWriter, value: T?) {
            if (value == null) {
                out.nullValue()
                return
            }

            out.beginObject()
            try {
                // Writes in map order; isWritable lets each field out once, under its primary
                // name, unless it is excluded or holds the object itself.
                for (item in boundFields.values) {
                    if (item.isWritable(value)) {
                        out.name(item.c)
                        item.writeField(out, value)
                    }
                }
            } catch (e: IllegalAccessException) {
                throw AssertionError(e)
            }

            out.endObject()
        }
    }

    /**
     * Assigns a type default to a field: an empty string, zero or false for primitive and boxed
     * numbers and booleans, a new empty map or collection, or a zero-length array; a field of any
     * other type is left untouched.
     */
    object FieldDefaults {
        @JvmStatic
        fun setDefaultValue(constructorConstructor: ConstructorConstructor, o: Any?, fieldType: TypeToken<*>, field: Field) {
            val clazz = fieldType.rawType
            if (clazz == String::class.java) {
                field.set(o, "")
            } else if (clazz == Int::class.javaObjectType || clazz == Int::class.javaPrimitiveType) {
                field.set(o, 0)
            } else if (clazz == Boolean::class.javaObjectType || clazz == Boolean::class.javaPrimitiveType) {
                field.set(o, false)
            } else if (clazz == Byte::class.javaObjectType || clazz == Byte::class.javaPrimitiveType) {
                field.set(o, 0.toByte())
            } else if (clazz == Short::class.javaObjectType || clazz == Short::class.javaPrimitiveType) {
                field.set(o, 0.toShort())
            } else if (clazz == Long::class.javaObjectType || clazz == Long::class.javaPrimitiveType) {
                field.set(o, 0L)
            } else if (clazz == Double::class.javaObjectType || clazz == Double::class.javaPrimitiveType) {
                field.set(o, 0.0)
            } else if (clazz == Float::class.javaObjectType || clazz == Float::class.javaPrimitiveType) {
                field.set(o, 0f)
            } else if (Map::class.java.isAssignableFrom(clazz) || Collection::class.java.isAssignableFrom(clazz)) {
                // Passes the full generic token, so an interface type such as List<String> gets a
                // concrete implementation from ConstructorConstructor.
                val constructor = constructorConstructor.get(fieldType)
                field.set(o, constructor.construct())
            } else {
                val fieldType = fieldType.type
                if (fieldType is GenericArrayType || (fieldType is Class<*> && fieldType.isArray)) {
                    // The raw class of a generic or plain array type is an array class, so
                    // componentType gives the element class; a String[] field becomes an empty
                    // String[].
                    field.set(o, java.lang.reflect.Array.newInstance(clazz.componentType, 0))
                }
            }
        }
    }

    /**
     * Binds one JSON name to one Java field: a is the resolved type token, b the field, c the JSON
     * name, d and e the serialize and deserialize flags. Several BoundFields share b when a field
     * has alternate names.
     */
    abstract class BoundField(
        val a: TypeToken<*>,
        val b: Field,
        val c: String,
        val d: Boolean, // serialized
        val e: Boolean, // deserialized
    ) {
        /**
         * 字段缺失时是否使整个对象解析为null
         */
        val f: Boolean = b.getAnnotation(RequiredField::class.java) != null

        /**
         * 字段缺失时是否跳过默认值填充
         */
        val g: Boolean = b.getAnnotation(SkipDefaultValue::class.java) != null

        /**
         * 用于判断该字段是否需要写出
         */
        abstract fun isWritable(value: Any?): Boolean

        /**
         * 序列化
         */
        abstract fun writeField(writer: JsonWriter, value: Any?)

        /**
         * 反序列化
         */
        abstract fun readField(reader: JsonReader, value: Any?): Any?
    }
}

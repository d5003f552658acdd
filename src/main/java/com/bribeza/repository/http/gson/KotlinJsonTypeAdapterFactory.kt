/*
 * Gson factory for Kotlin classes that wraps the next adapter in Gson's chain and then refills
 * non-nullable properties that come back null. create returns null, so Gson tries other factories,
 * for local, interface, enum, @JsonAdapter-annotated and non-Kotlin classes, and for classes
 * without a primary constructor. When the class can be built from its defaults alone, each field's
 * default is stored under its field name and serialized names. The returned adapter's read fills
 * nulls from that map, then from primitive defaults if enabled.
 */
package com.bribeza.repository.http.gson

import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlin.Metadata
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField

/**
 * enableDefaultPrimitiveValues: 设置为true时，不可空字段在json中缺失且没有默认值时，使用基本类型的默认值。
 */
class KotlinJsonTypeAdapterFactory(private val enableDefaultPrimitiveValues: Boolean) :
    TypeAdapterFactory {
    companion object {
        @JvmField
        val metadataClass = Metadata::class.java

        /**
         * Defaults to false, so a missing non-nullable field with no class default stays null
         * unless the caller opts in.
         */
        fun create(enableDefaultPrimitiveValues: Boolean = false): KotlinJsonTypeAdapterFactory =
            KotlinJsonTypeAdapterFactory(enableDefaultPrimitiveValues)
    }

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // This is the adapter Gson would use without this factory, and it does the actual parsing
        // and writing. If fetching it fails, it is null, and then read returns null and write
        // emits nothing for non-null values.
        val delegate = kotlin.runCatching { gson.getDelegateAdapter(this, type) }.getOrNull()
        // 局部类、局部对象，禁止适配器
        val rawType = type.rawType
        if (rawType.isLocalClass) {
            return null
        }
        // 接口类型，禁止适配器
        if (rawType.isInterface) {
            return null
        }
        // 枚举类型，禁止适配器
        if (rawType.isEnum) {
            return null
        }
        // 已显示定义过适配器，禁止适配器
        if (rawType.isAnnotationPresent(JsonAdapter::class.java)) {
            return null
        }

        // 非Kotlin类，禁止适配器
        if (!rawType.isAnnotationPresent(metadataClass)) {
            return null
        }

        // Kotlin类分析相关
        val kClass = rawType.kotlin
        // 没有主构造函数，禁止适配器
        val primaryConstructor = kClass.primaryConstructor ?: return null
        // Lets createInstance call a private primary constructor when that constructor is the one
        // with all-optional parameters.
        primaryConstructor.isAccessible = true
        // singleOrNull gives null when no constructor, or more than one, has only optional
        // parameters; in that case no defaults are collected.
        val defaultConstructor = kClass.constructors.singleOrNull {
            it.parameters.all { parameter -> parameter.isOptional }
        }

        // Keyed by every JSON name a field can appear under; it stays empty when no default
        // instance can be built.
        val defaultValueMap = mutableMapOf<String, Any?>()
        // 尝试创建一个含有所有默认值的对象
        defaultConstructor?.run {
            val defaultInstance = (kClass as KClass<*>).createInstance()
            val fields = rawType.declaredFields
            for (field in fields) {
                field.isAccessible = true
                val defaultFieldValue = field[defaultInstance]
                val serializedName = kotlin.runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        field.getDeclaredAnnotation(SerializedName::class.java)
                    } else {
                        field.getAnnotation(SerializedName::class.java)
                    }
                }.getOrNull()
                // The names are the field name, then the @SerializedName value and its alternates.
                // For example, uid with @SerializedName("user_id", alternate = ["id"]) gives uid,
                // user_id, user_id, id, and the repeat only rewrites the same entry.
                val serializedNameList = arrayListOf<String>(field.name)
                if (serializedName != null) {
                    if (!TextUtils.isEmpty(serializedName.value)) {
                        serializedNameList.add(serializedName.value)
                    }
                    serializedNameList.addAll(listOf(serializedName.value) + serializedName.alternate)
                }

                for (v in serializedNameList) {
                    defaultValueMap[v] = defaultFieldValue
                }
            }
        }

        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T? {
                // 如果json是null，直接返回null
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // 读取json
                val t = delegate?.read(reader)
                if (t != null) {
                    // Only non-nullable properties that read back null are touched; nullable ones
                    // and non-null values stay as the delegate parsed them.
                    for (property in kClass.memberProperties) {
                        property.isAccessible = true
                        // 判断是否为空
                        val memValue = (property as kotlin.reflect.KProperty1<Any, *>).get(t as Any)
                        // 不可空字段，如果json为空
                        if (!property.returnType.isMarkedNullable && memValue == null) {
                            // 获取属性对应的字段
                            val field = property.javaField
                            // Properties without a backing field cannot be set directly, so they
                            // are left as they are.
                            if (field != null) {
                                field.isAccessible = true
                                // 处理默认值
                                val serializedName = field.getAnnotation(SerializedName::class.java)
                                // Built the same way as in create, so these names match the keys
                                // of defaultValueMap.
                                val serializedNameList = arrayListOf<String>(property.name)
                                if (serializedName != null) {
                                    if (!TextUtils.isEmpty(serializedName.value)) {
                                        serializedNameList.add(serializedName.value)
                                    }
                                    serializedNameList.addAll(
                                        listOf(
                                            serializedName.value
                                        ) + serializedName.alternate
                                    )
                                }
                                for (v in serializedNameList) {
                                    // The ?: also falls through when the stored default is null.
                                    // For example, a missing count: Int with no class default
                                    // becomes 0 when enableDefaultPrimitiveValues is true;
                                    // otherwise the exception is only printed and null is set.
                                    val pv = defaultValueMap[v] ?: if (enableDefaultPrimitiveValues) {
                                        property.returnType.defaultValue()
                                    } else {
                                        JsonParseException(
                                            "Value of non-nullable member [$v] cannot be null"
                                        ).printStackTrace()
                                        null
                                    }
                                    // This runs once per name, so the value found for the last
                                    // name in the list is the one kept.
                                    field.set(t, pv)
                                }
                            }
                        }
                    }
                }
                return t
            }

            override fun write(writer: JsonWriter, value: T?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                delegate?.write(writer, value)
            }
        }
    }
}

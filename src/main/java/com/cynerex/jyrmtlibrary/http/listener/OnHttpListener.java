/*
 * Callback base whose anonymous subclasses declare the type of data; getGenericType reads that
 * declaration back by reflection, since erasure leaves no other trace of T at run time.
 */
package com.cynerex.jyrmtlibrary.http.listener;

import com.cynerex.jyrmtlibrary.http.bean.HttpBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求回调, 泛型为 data 解析的类型 (List&lt;X&gt; 时按 X 解析成列表)
 */
public abstract class OnHttpListener<T> {

    public abstract void onSuccess(HttpBean<T> httpBean);

    public abstract void onFailure(HttpBean<T> httpBean);

    /**
     * 从匿名子类的泛型参数取 data 的类型; 没有泛型时返回 null
     */
    public Class getGenericType() {
        // For new OnHttpListener<List<JSONObject>>() { } this is OnHttpListener<List<JSONObject>>,
        // and the result is JSONObject.class; a raw subclass gives a plain Class and yields null.
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type raw = parameterized.getRawType();
            if (raw instanceof Class && java.util.List.class.isAssignableFrom((Class) raw)) {
                // 列表: 取元素类型
                type = parameterized.getActualTypeArguments()[0];
                if (type instanceof ParameterizedType) {
                    type = ((ParameterizedType) type).getRawType();
                }
            } else {
                // Any other generic type, such as Map<String, X>, collapses to its raw class, here
                // Map.
                type = raw;
            }
        }
        // A type variable, as when a generic subclass passes T on, is not a Class and yields null.
        return type instanceof Class ? (Class) type : null;
    }
}

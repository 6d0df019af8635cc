/*
 * Implements ParameterizedType to describe List<X> at runtime, which Gson needs to build a typed
 * list because generics are erased; new ListOfSomething<>(User.class) stands for List<User>.
 */
package com.sollebex.chontdo.utils.gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述 List&lt;X&gt; 的类型, 供Gson解析集合
 */
public class ListOfSomething<X> implements ParameterizedType {

    private Class<?> wrapped;

    public ListOfSomething(Class<X> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{wrapped};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        // List is a top-level type, so it has no owner type.
        return null;
    }
}

package com.smile.gifshow.annotation.injector;

import java.util.Set;

/**
 * Strategy for finding an object's injected members at runtime, by annotation name or by type. The
 * facade delegates every call to one active instance.
 */
public abstract class MemberResolver {

    /**
     * 通过注解名称，动态搜索该对象的注入成员
     *
     * @param object 调用方对象
     * @param name   注解字段
     * @return 该调用方对象的注入成员
     */
    public abstract <T> T getByName(Object object, String name);

    /**
     * 通过注解类型，动态搜索该对象的注入成员
     *
     * @param object 调用方对象
     * @param clazz  类型
     * @return 该调用方对象的注入成员
     */
    public abstract <T> T getByClass(Object object, Class<T> clazz);

    /**
     * Returns the holder for the named member, typed by holderClass.
     */
    public abstract <R extends Holder> R getHolder(Object object, String name, Class holderClass);

    /**
     * Result may be null; MemberResolverFacade treats null as "no fields".
     */
    public abstract Set<String> getFieldNames(Object object);

    /**
     * Result may be null; MemberResolverFacade treats null as "no classes".
     */
    public abstract Set<Class> getInjectedClasses(Object object);

    public abstract Set<Object> getInjectedObjects(Object object);
}

package com.valsavia.dtxiaoting;

import android.arch.lifecycle.CompositeGeneratedAdaptersObserver;
import android.arch.lifecycle.FullLifecycleObserver;
import android.arch.lifecycle.FullLifecycleObserverAdapter;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.ReflectiveGenericLifecycleObserver;
import android.arch.lifecycle.SingleGeneratedAdapterObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Decides how an arbitrary object receives lifecycle events: it is used directly, wrapped in
 * generated adapters, or handled by reflection. The result is cached per class in the two static
 * maps below.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LifecycleAdapterFactory {

    /**
     * These kind codes are what kindCache stores. Only SINGLE_GENERATED_ADAPTER entries have
     * constructors in adapterConstructors.
     */
    private static final int REFLECTIVE_CALLBACK = 1;
    private static final int SINGLE_GENERATED_ADAPTER = 2;

    /**
     * 类到适配器类型的缓存
     */
    public static Map<Class, Integer> kindCache = new HashMap<>();
    /**
     * 所有适配器的构造器
     */
    public static Map<Class, List<Constructor<? extends LifecycleObserver>>> adapterConstructors = new HashMap<>();

    /**
     * 寻找自动生成的构造器
     */
    @Nullable
    public static Constructor<? extends LifecycleObserver> findGeneratedConstructor(Class<?> klass) {
        // The adapter is found by name in the class's own package. For example, com.a.Outer.Inner
        // maps to com.a.Outer_Inner_LifecycleAdapter.
        try {
            Package klassPackage = klass.getPackage();
            String fullPackage = klassPackage != null ? klassPackage.getName() : "";
            String name = klass.getCanonicalName();
            // Strips the package and its dot. A class in the default package keeps its whole
            // canonical name.
            final String className = !fullPackage.isEmpty() ? name.substring(fullPackage.length() + 1) : name;
            //得到LifecycleAdapter完整类
            String adapterName = fullPackage.isEmpty() ? adapterClassName(className) : fullPackage + "." + adapterClassName(className);
            // The adapter must declare a constructor taking exactly the observed class.
            @SuppressWarnings("unchecked") final Constructor<? extends LifecycleObserver> aConstructor = (Constructor<? extends LifecycleObserver>) Class.forName(adapterName).getDeclaredConstructor(klass);
            if (!aConstructor.isAccessible()) {
                aConstructor.setAccessible(true);
            }
            return aConstructor;
            //找不到自动生成的构造器返回null
        } catch (ClassNotFoundException e) {
            // A missing adapter class returns null so the caller can fall back. An adapter class
            // without the expected constructor throws instead.
            return null;
        } catch (NoSuchMethodException e) {
            //抛异常
            throw new RuntimeException(e);
        }
    }

    /**
     * 获得类的LifecycleObserver类型
     */
    public static int getAdapterKind(Class<?> klass) {
        // Each class is computed once. Supertypes resolved through the recursive calls below are
        // cached here too.
        if (kindCache.containsKey(klass)) {
            return kindCache.get(klass);
        }
        int type = computeAdapterKind(klass);
        kindCache.put(klass, type);
        return type;
    }

    /**
     * 计算类的LifecycleObserver类型
     */
    public static int computeAdapterKind(Class<?> klass) {
        //先检查类是否有规范的命名,不能是匿名类或局部类
        if (klass.getCanonicalName() == null) {
            // Anonymous and local classes have no canonical name, so no adapter name can be built
            // for them.
            return REFLECTIVE_CALLBACK;
        }
        //如果找得到自动生成的构造器类型就为适配器SINGLE_GENERATED_ADAPTER
        Constructor<? extends LifecycleObserver> constructor = findGeneratedConstructor(klass);
        if (constructor != null) {
            // Must be stored under the class key, because createLifecycleObserver reads it back
            // from there.
            adapterConstructors.put(klass, Collections.<Constructor<? extends LifecycleObserver>>singletonList(constructor));
            return SINGLE_GENERATED_ADAPTER;
        }
        //类中声明了生命周期回调方法时只能反射
        if (ClassesInfoCache.instance.hasLifecycleMethods(klass)) {
            return REFLECTIVE_CALLBACK;
        }
        //汇总父类和各接口的构造器，只要有一个是REFLECTIVE就直接返回REFLECTIVE
        List<Constructor<? extends LifecycleObserver>> constructors = null;
        //先计算父类
        Class<?> superclass = klass.getSuperclass();
        // Only LifecycleAware supertypes count. If any of them is reflective, the whole class
        // falls back to reflection.
        if (implementsGeneratedAdapter(superclass)) {
            if (getAdapterKind(superclass) == REFLECTIVE_CALLBACK) {
                return REFLECTIVE_CALLBACK;
            }
            // Copied so that adding interface constructors never changes the superclass's stored
            // list.
            constructors = new ArrayList<>(adapterConstructors.get(superclass));
        }
        //再计算直接实现的所有接口，计算后的结果汇总到constructors容器里
        for (Class<?> interfaceClass : klass.getInterfaces()) {
            if (implementsGeneratedAdapter(interfaceClass)) {
                if (getAdapterKind(interfaceClass) == REFLECTIVE_CALLBACK) {
                    return REFLECTIVE_CALLBACK;
                }
                if (constructors == null) {
                    constructors = new ArrayList<>();
                }
                //把接口下的构造器实例放入constructors中
                constructors.addAll(adapterConstructors.get(interfaceClass));
            }
        }
        // A null list means no LifecycleAware supertype was found.
        if (constructors != null) {
            //把构造器容器放进adapterConstructors中，记录为SINGLE_GENERATED_ADAPTER
            adapterConstructors.put(klass, constructors);
            return SINGLE_GENERATED_ADAPTER;
        }
        //到这里还是没有就定为REFLECTIVE_CALLBACK
        return REFLECTIVE_CALLBACK;
    }

    /**
     * 判断类是否实现了LifecycleAware
     */
    public static boolean implementsGeneratedAdapter(Class<?> klass) {
        // Accepts null because getSuperclass returns null for Object and for interfaces.
        return klass != null && LifecycleAware.class.isAssignableFrom(klass);
    }

    /**
     * 创建一个LifecycleObserverAdapter实例
     */
    public static LifecycleObserver createAdapter(Constructor<? extends LifecycleObserver> constructor, Object object) {
        // Every reflective failure is rethrown unchecked.
        try {
            return constructor.newInstance(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 为对象创建GenericLifecycleObserver
     */
    @NonNull
    public static GenericLifecycleObserver createLifecycleObserver(Object object) {
        //如果是FullLifecycleObserver
        if (object instanceof FullLifecycleObserver) {
            // Checked before GenericLifecycleObserver, so an object implementing both gets the
            // adapter.
            return new FullLifecycleObserverAdapter((FullLifecycleObserver) object);
        }
        //如果是GenericLifecycleObserver
        if (object instanceof GenericLifecycleObserver) {
            return (GenericLifecycleObserver) object;
        }
        //按类的适配器类型选择包装方式
        final Class<?> klass = object.getClass();
        int type = getAdapterKind(klass);
        //如果是一个xx_LifecycleAdapter
        if (type == SINGLE_GENERATED_ADAPTER) {
            //拿出来xx_LifecycleAdapter所有信息
            List<Constructor<? extends LifecycleObserver>> constructors = adapterConstructors.get(klass);
            //只有一个，有单独的东东处理
            if (constructors.size() == 1) {
                // One constructor gets the single wrapper. Otherwise one adapter is built per
                // constructor, with the superclass first and then the interfaces in declaration
                // order.
                LifecycleObserver singleGeneratedAdapter = createAdapter(constructors.get(0), object);
                return new SingleGeneratedAdapterObserver(singleGeneratedAdapter);
            }
            //有多个，有单独的东东处理
            LifecycleObserver[] adapters = new LifecycleObserver[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = createAdapter(constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        //如果是REFLECTIVE_CALLBACK，那只能反射了
        return new ReflectiveGenericLifecycleObserver(object);
    }

    /**
     * 生成适配器类名：点换成下划线并加上_LifecycleAdapter后缀
     */
    public static String adapterClassName(String className) {
        // For example, "Outer.Inner" becomes "Outer_Inner_LifecycleAdapter".
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

}

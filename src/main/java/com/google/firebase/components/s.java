package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class s extends com.google.firebase.components.a_2 {

  private final e d;

  private final Set<Class<?>> a;
  private final Set<Class<?>> b;
  private final Set<Class<?>> c;

  s(b_2<?> component, e delegate) {
    Set<Class<?>> eagerClasses = new HashSet<>();
    Set<Class<?>> lazyClasses = new HashSet<>();

    for (k dependency : component.b()) {
      if (dependency.c()) {
        eagerClasses.add(dependency.a());
      } else {
        lazyClasses.add(dependency.a());
      }
    }

    if (!component.d().isEmpty()) {
      eagerClasses.add(com.google.firebase.c.c_2.class);
    }

    this.a = Collections.unmodifiableSet(eagerClasses);
    this.b = Collections.unmodifiableSet(lazyClasses);
    this.c = component.d();
    this.d = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T a(Class<T> anInterface) {
    if (!a.contains(anInterface)) {
      throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", anInterface));
    }

    T instance = d.a(anInterface);

    if (!anInterface.equals(com.google.firebase.c.c_2.class)) {
      return instance;
    }

    return (T) new a_2(c, (com.google.firebase.c.c_2) instance);
  }

  @Override
  public <T> com.google.firebase.e.a_2<T> b(Class<T> anInterface) {
    if (!b.contains(anInterface)) {
      throw new IllegalArgumentException(String.format("Requesting Provider<%s> is not allowed.", anInterface));
    }

    return d.b(anInterface);
  }

  // Only lets events through whose types the component declared.
  private static class a_2 implements com.google.firebase.c.c_2 {

    @SuppressWarnings("rawtypes")
    private final Set<Class<?>> a;

    @SuppressWarnings("rawtypes")
    private final com.google.firebase.c.c_2 b;

    @SuppressWarnings("rawtypes")
    public a_2(Set<Class<?>> publishedEvents, com.google.firebase.c.c_2 delegate) {
      a = publishedEvents;
      this.b = delegate;
    }

    @Override
    public void a(com.google.firebase.c.a_2<?> event) {
      if (!a.contains(event.a())) {
        throw new IllegalArgumentException(String.format("Attempting to publish an undeclared event %s.", event));
      }
      b.a(event);
    }
  }
}

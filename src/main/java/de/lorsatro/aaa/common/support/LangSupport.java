package de.lorsatro.aaa.common.support;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class LangSupport {

      /**
       * determine the type argument of the generic super class
       *
       * @param   clazz         the class to examine
       * @param   parameterIdx  the index of the parameter type to extract (zero-base)
       * @return  the class
       */
      public static Class<?> getGenericClassArgument(Class<?> clazz, int parameterIdx) {
          // Only the direct superclass is read: for class UserDao extends Dao<User, Long>, index 1
          // gives Long.
          Type type = clazz.getGenericSuperclass();

          if(!(type instanceof ParameterizedType)) {
              throw new IllegalArgumentException("unable to determine generic type argument due to type erasure (programming error - need to statically declare actual class)");
          }
          ParameterizedType paramType = (ParameterizedType) type;
          Type[] actualTypeArguments = paramType.getActualTypeArguments();
          // An index beyond the argument count throws ArrayIndexOutOfBoundsException. An argument
          // such as List<String> or a type variable is not a Class and fails this cast.
          return (Class<?>) actualTypeArguments[parameterIdx];
      }

      public static Class<?> getClassOrNull(String className) {
          Class<?> ret = null;
          try {
              // Class.forName also initializes the class. Only ClassNotFoundException maps to
              // null; linkage and initializer errors still propagate.
              ret = Class.forName(className);
          } catch (ClassNotFoundException e) {
              ret = null;
          }
          return ret;
      }

      /**
       * create a deep copy of any serializable object using java's object serialization capabilities
       *
       * @param source  the source object
       * @return  the deep copy
       */
      @SuppressWarnings("unchecked")
      public static <T> T deepCopy(T source) {
          T retObject = null;
          try {
              ByteArrayOutputStream baos = new ByteArrayOutputStream();
              ObjectOutputStream oos = new ObjectOutputStream(baos);
              // Every object reachable from source must be Serializable, otherwise the failure
              // surfaces as the RuntimeException below. A null source yields null.
              oos.writeObject(source);

              ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
              ObjectInputStream ois = new ObjectInputStream(bais);
              retObject = (T) ois.readObject();
          } catch (Exception e) {
              throw new RuntimeException(e);
          }
          return retObject;
      }

}

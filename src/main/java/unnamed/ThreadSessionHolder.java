/*
 * Gives each thread its own Session. The first current() call on a thread creates a ThreadSession
 * for that thread and stores it, and later calls on the same thread return that same object.
 */
package unnamed;

public abstract class ThreadSessionHolder {
   public static final ThreadLocal sessionLocal = new ThreadLocal<>();

   public static Session current() {
      ThreadLocal local = sessionLocal;
      Session session = (Session) local.get();
      if (session == null) {
         session = new ThreadSession(Thread.currentThread());
         local.set(session);
      }

      return session;
   }
}

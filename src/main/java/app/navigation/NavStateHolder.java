/*
 * Mutable navigation state flags plus an options builder; its popUpTo and animation fields start
 * at -1, as pendingId does.
 */
package app.navigation;

public final class NavStateHolder {
   public boolean popped;
   public boolean saved;
   public boolean restored;
   public final NavOptionsBuilder options;
   public int pendingId = -1;

   public NavStateHolder() {
      options = new NavOptionsBuilder();
      options.popUpTo = -1;
      options.enterAnim = -1;
      options.exitAnim = -1;
   }
}

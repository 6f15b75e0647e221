/*
 * An iterable set of objects bound to a StateHandler, with a boolean array of excepted keys.
 */
package ly.img.android.pesdk.backend.model;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public interface EventSetInterface extends Iterable<Object> {
  void setHandler(StateHandler stateHandler, boolean[] exceptKeys);

  void add(Object object);

  boolean remove(Object object);
}

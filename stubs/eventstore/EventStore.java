// Stands in for the transport runtime's EventStore: the delivery contexts with events waiting, and
// the functions it maps its rows with.
package eventstore;

import transport.DeliveryContext;

public interface EventStore {
  Iterable<DeliveryContext> loadActiveContexts();

  /** Maps a row of the store. */
  interface Mapper extends app.store.EventStore.StoreFunction {}
}

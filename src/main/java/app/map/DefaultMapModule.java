/*
 * Implements the map module by delegating commands to a CommandExecutor and events to an
 * EventPublisher. By default these are a new DefaultEventPublisher and a CommandQueue built on
 * that same publisher. Commands are stamped with this module before reaching the executor, and the
 * direction helper is held in a plain field that starts null.
 */
package app.map;

import app.map.direction.MapDirection;
import app.map.command.MapEvent;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultMapModule extends AbstractMapModule implements CommandExecutor, EventPublisher {
   public final CommandExecutor commandExecutor;
   public final EventPublisher eventPublisher;
   public MapDirection mapUtil;

   public DefaultMapModule(MapHost map) {
      // Mask 6 sets both bits, so a fresh publisher and a queue listening to it are created.
      this(map, null, null, 6, null);
   }

   public DefaultMapModule(MapHost map, EventPublisher eventPublisher) {
      // Mask 4 keeps the given publisher and only creates the CommandQueue, which then drains on
      // that publisher's events.
      this(map, eventPublisher, null, 4, null);
   }

   public DefaultMapModule(MapHost map, EventPublisher eventPublisher, CommandExecutor commandExecutor) {
      // super(map) runs map.init before the delegates below are assigned.
      super(map);
      Intrinsics.checkNotNullParameter(map, "map");
      Intrinsics.checkNotNullParameter(eventPublisher, "eventPublisher");
      Intrinsics.checkNotNullParameter(commandExecutor, "commandExecutor");
      this.eventPublisher = eventPublisher;
      this.commandExecutor = commandExecutor;
   }

   // Bit 2 of the mask defaults the event publisher, bit 4 the command executor.
   public DefaultMapModule(MapHost map, EventPublisher eventPublisher, CommandExecutor commandExecutor, int defaultsMask, DefaultConstructorMarker marker) {
      this(map, (defaultsMask & 2) != 0 ? new DefaultEventPublisher() : eventPublisher, commandExecutor, defaultsMask);
   }

   // The default command queue listens to the same publisher the module uses.
   private DefaultMapModule(MapHost map, EventPublisher eventPublisher, CommandExecutor commandExecutor, int defaultsMask) {
      this(map, eventPublisher, (defaultsMask & 4) != 0 ? new CommandQueue(eventPublisher) : commandExecutor);
   }

   @Override
   public void cleanup() {
      // cleanup and destroy both only clean up the executor; the publisher is left untouched.
      this.commandExecutor.cleanup();
   }

   @Override
   public void destroy() {
      this.commandExecutor.cleanup();
   }

   @Override
   public long executeCommand(MapCommand command) {
      Intrinsics.checkNotNullParameter(command, "command");
      // Without this, the command's getMapModule throws when read later.
      command.setMapModule$mapmodule_release(this);
      return this.commandExecutor.executeCommand(command);
   }

   @Override
   public Observable<MapCommand> getCommandsObservable() {
      return this.commandExecutor.getCommandsObservable();
   }

   @Override
   public Observable<MapEvent> getEventsObservable() {
      return this.eventPublisher.getEventsObservable();
   }

   @Override
   public MapDirection getMapUtil() {
      return this.mapUtil;
   }

   @Override
   public void publishEvent(MapEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      this.eventPublisher.publishEvent(event);
   }

   @Override
   public void setMapUtil(MapDirection mapUtil) {
      this.mapUtil = mapUtil;
   }
}

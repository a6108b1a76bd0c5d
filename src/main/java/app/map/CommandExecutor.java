/*
 * Declares running a command for a long result, the command stream, and cleanup.
 */
package app.map;

import io.reactivex.Observable;

public interface CommandExecutor {
   void cleanup();

   long executeCommand(MapCommand command);

   Observable<MapCommand> getCommandsObservable();
}

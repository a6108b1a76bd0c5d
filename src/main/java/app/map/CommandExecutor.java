package app.map;

import n.b.b0;

public interface CommandExecutor {
   void cleanup();

   /**
    * CommandQueue returns the sequence number it has just assigned to the command.
    */
   long executeCommand(MapCommand command);

   b0<MapCommand> getCommandsObservable();
}

// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Hands each event to every registered @EventHandler method whose parameter type it is, in the
 * order they were registered.
 */
public class SimplePluginManager implements PluginManager {
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])){
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/**
	 * A handler's exception is printed, as a real server logs it, and the next handler runs.
	 */
	public void callEvent(Event event) {
		for(Entry<Listener, Method> handler : new ArrayList<>(handlers)){
			Method method = handler.getValue();
			if(method.getParameterTypes()[0].isInstance(event)){
				try{
					method.invoke(handler.getKey(), event);
				}catch(InvocationTargetException e){
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ handler.getKey().getClass().getSimpleName());
					e.getCause().printStackTrace(System.out);
				}catch(IllegalAccessException e){
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/**
	 * Drops every listener: the stand-in runs one plug-in.
	 */
	public void clearPlugins() {
		handlers.clear();
	}
}

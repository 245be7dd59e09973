package net.dalvirix.BauDuell.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class OnExtras implements Listener {
	
	@EventHandler
	public void onHunger(FoodLevelChangeEvent e){
		// Players don't go hungry during a round.
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onWeather(WeatherChangeEvent e){
		// The arena keeps its weather.
		e.setCancelled(true);
	}

}

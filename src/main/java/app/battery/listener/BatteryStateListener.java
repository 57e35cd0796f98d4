package app.battery.listener;

/**
 * This interface will be implemented on the higher level class that handles any changes
 * regarding changes in the state of the battery
 * */
public interface BatteryStateListener {


}

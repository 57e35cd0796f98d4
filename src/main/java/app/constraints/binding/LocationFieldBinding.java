/*
 * Groups ObjectBinding subclasses that each read one field of a GpsLocation; it adds no members.
 */
package app.constraints.binding;

public abstract class LocationFieldBinding extends ObjectBinding {
}

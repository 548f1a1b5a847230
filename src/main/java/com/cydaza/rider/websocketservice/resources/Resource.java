/*
 * Empty abstract base type shared by model classes such as JourneyResource.
 */
package com.cydaza.rider.websocketservice.resources;

public abstract class Resource {

}

/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.cynerex.zjy.mainapp.event;

public class CloseBianminOrderViewEvent {
}

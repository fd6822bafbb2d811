/*
 * Action outcomes, matched by constant name to a response's query result.
 */
package eu.pelravex.vas.sendresponse;

public enum SendResponseActionResult
{
	RELOAD,
	WARNING,
	OK
}

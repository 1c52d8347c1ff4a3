/*
 * Two error kinds: a missing page and a server-side failure.
 */
package app.util;

public enum ErrorType
{
    PAGE_NOT_FOUND, 
    SERVER_ERROR;
}

/*
 * Holds only an empty package-private class that declares no members and has no behavior.
 */
package com.dalvador.component;

class ModComponents {}

// Stand-in for DataFixerUpper's App, used to build and run the mod here.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}

/*
 * Stand-in for the RPC framework's registry settings. The consumer stand-in always calls its
 * direct URL, so no registry is consulted.
 */
package com.alipay.sofa.rpc.config;

public class RegistryConfig {
}
